/*
 * Agree button listener: sets RESULT_OK for the calling activity, then finishes the agreement
 * screen.
 */
package cn.lanlarex.www.common;

import android.app.Activity;
import android.view.View;

class AgreementActivity$1
implements View.OnClickListener {

	AgreementActivity$1(AgreementActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
	}

	private final AgreementActivity activity;
}
