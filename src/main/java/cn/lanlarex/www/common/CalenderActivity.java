/*
 * Single-date picker screen. The range comes from optional yyyy-MM-dd extras and defaults to now
 * through one year ahead. The start date is preselected, so submitting without a tap returns it.
 * CalenderActivity$1 keeps pickedDate in step with the picker, and CalenderActivity$2 returns it
 * to the caller.
 */
package cn.lanlarex.www.common;

import android.os.Bundle;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseActivity;

import com.squareup.timessquare.CalendarPickerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class CalenderActivity extends LanlaRexBaseActivity {

	protected static final String TAG = CalenderActivity.class.getSimpleName();

	private CalendarPickerView calendarView;

	protected Date pickedDate;
	private ArrayList<Date> selectedDates = new ArrayList<Date>();

	private Bundle extras;
	private ArrayList<String> disabledDates;
	private String startDate;
	private String endDate;

	private void initCalendar() {
		calendarView = (CalendarPickerView) findViewById(R.id.condition_calender_cpv);

		Date date = new Date(System.currentTimeMillis());
		if (startDate != null) {
			try {
				// An unparseable start date is logged and the current time is kept.
				date = new SimpleDateFormat("yyyy-MM-dd").parse(startDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		Calendar calendar2 = Calendar.getInstance();
		calendar2.add(Calendar.YEAR, 1);

		Date date2 = calendar2.getTime();
		if (endDate != null) {
			try {
				// An unparseable end date is logged and the default of one year from now is kept.
				date2 = new SimpleDateFormat("yyyy-MM-dd").parse(endDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// Selection and highlight both use the start of the range; pickedDate is set to match so
		// the submit button sees it before any tap.
		calendarView.init(date, date2).inMode(CalendarPickerView.SelectionMode.SINGLE)
				.withSelectedDate(date).withHighlightedDate(date);
		pickedDate = date;

		calendarView.setOnDateSelectedListener(new CalenderActivity$1(this));

		findViewById(R.id.condition_calender_submit_btn).setOnClickListener(
				new CalenderActivity$2(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calender_layout);

		extras = getIntent().getExtras();
		if (extras != null) {
			disabledDates = extras.getStringArrayList("BUN_CALENDAR_DISABLE_DATE");
			startDate = extras.getString("BUN_START_DATE");
			endDate = extras.getString("BUN_END_DATE");
		}
		setMiddleTitle(getString(R.string.com_date));
		initCalendar();
	}

}
