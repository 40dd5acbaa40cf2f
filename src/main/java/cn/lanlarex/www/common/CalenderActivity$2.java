/*
 * Submit button listener: when a date is picked, it returns that date as a yyyy-MM-dd string under
 * SELECTED_DATE_STRING with RESULT_OK. With no date it finishes without setting a result, so the
 * caller gets RESULT_CANCELED.
 */
package cn.lanlarex.www.common;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.text.SimpleDateFormat;

class CalenderActivity$2 implements android.view.View.OnClickListener {
	
	CalenderActivity$2(CalenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

		if (activity.pickedDate != null) {
			String mySelectedDateString = formatter.format(activity.pickedDate);

			Log.d(CalenderActivity.TAG, "mySelectedDateString::::"
					+ mySelectedDateString);
			Intent intent = new Intent();
			intent.putExtra("SELECTED_DATE_STRING",
					mySelectedDateString);
			activity.setResult(Activity.RESULT_OK, intent);
		}
		activity.finish();
	}

	private final CalenderActivity activity;
}
