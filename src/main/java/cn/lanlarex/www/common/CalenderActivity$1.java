package cn.lanlarex.www.common;

import com.squareup.timessquare.CalendarPickerView;

import java.util.Date;

/**
 * Keeps selectedDate2 matched to the picker. Unselecting clears it, so submitting then returns no
 * date.
 */
class CalenderActivity$1 implements CalendarPickerView.OnDateSelectedListener {
	
	CalenderActivity$1(CalenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateUnselected(Date date) {
		activity.selectedDate2 = null;
	}

	@Override
	public void onDateSelected(Date date) {
		activity.selectedDate2 = date;
	}
	
	private final CalenderActivity activity;
}
