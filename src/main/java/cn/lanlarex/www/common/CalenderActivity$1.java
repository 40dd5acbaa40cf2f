package cn.lanlarex.www.common;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

/**
 * Keeps pickedDate matched to the picker. Unselecting clears it, so submitting then returns no
 * date.
 */
class CalenderActivity$1 implements CalendarPickerView.OnDateSelectedListener {
	
	CalenderActivity$1(CalenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateUnselected(Date date) {
		activity.pickedDate = null;
	}

	@Override
	public void onDateSelected(Date date) {
		activity.pickedDate = date;
	}
	
	private final CalenderActivity activity;
}
