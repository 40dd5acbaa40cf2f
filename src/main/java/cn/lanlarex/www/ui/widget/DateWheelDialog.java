/*
 * Shows a three-wheel year/month/day picker limited to the range from its fixed minimum to the
 * current date. Each wheel's choices depend on the wheels before it: changing the year refills
 * months and days, and changing the month refills days. Every fill selects the newest entry and
 * updates the title. On confirm, the selected strings are parsed to ints and passed to the date
 * listener.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;

import cn.lanlarex.www.ui.widget.dialog.ThreeWheelDialog;
import cn.lanlarex.www.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class DateWheelDialog extends ThreeWheelDialog implements ThreeWheelDialog.OnThreeConfirmListener {

    /**
     * Gets the parsed date on confirm; it can be null, in which case confirm does nothing.
     */
    private OnDateSelectedListener listener;
    private Calendar minDate;
    private Calendar maxDate;

    private ArrayList<String> years;
    private ArrayList<String> months;
    private ArrayList<String> days;

    /**
     * Values kept as the unpadded strings shown on the wheels, so equality with String.valueOf of
     * a calendar field works.
     */
    private String selectedYear;
    private String selectedMonth;
    private String selectedDay;

    public DateWheelDialog(Context context) {
        this(context, 0);
    }

    public DateWheelDialog(Context context, int themeId) {
        super(context, themeId);
        initViews();
    }

    private void initViews() {
        minDate = Calendar.getInstance();
        // This is the lower bound, and the upper bound is the moment of construction.
        minDate.setTimeInMillis(DateUtils.parseDate("1930-01-01"));
        maxDate = Calendar.getInstance();
        years = new ArrayList<String>();
        months = new ArrayList<String>(12);
        days = new ArrayList<String>(31);
        // `this` is not an OnDateSelectedListener, so this resolves to the base dialog's
        // three-wheel confirm registration rather than the overload below.
        setOnConfirmListener(this);
        // Order matters, because each fill reads the selection set by the previous one.
        fillYears();
        fillMonths();
        fillDays();

        setTitleText(String.format("%s-%s-%s", selectedYear, selectedMonth, selectedDay));
    }

    private int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    private int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH) + 1;
    }

    private int getDay(Calendar calendar) {
        return calendar.get(Calendar.DATE);
    }

    private void fillYears() {
        years.clear();
        int minYear = getYear(minDate);
        int maxYear = getYear(maxDate);
        // Filled newest first, so index 0 is the latest allowed year and becomes the default.
        for (int year = maxYear; year >= minYear; year--) {
            years.add(String.valueOf(year));
        }
        selectedYear = years.get(0);
        setFirstItems(years);
    }

    private void fillMonths() {
        months.clear();
        int minMonth = 1;
        // Months are clipped only in the boundary years; for example, selecting 1930 keeps 12 down
        // to 1, because the minimum month is January.
        if (String.valueOf(getYear(minDate)).equals(selectedYear)) {
            minMonth = getMonth(minDate);
        }
        int maxMonth = 12;
        if (String.valueOf(getYear(maxDate)).equals(selectedYear)) {
            maxMonth = getMonth(maxDate);
        }
        for (int month = maxMonth; month >= minMonth; month--) {
            months.add(String.valueOf(month));
        }
        selectedMonth = months.get(0);
        setSecondItems(months);
    }

    private void fillDays() {
        days.clear();
        Calendar calendar = Calendar.getInstance();
        // start from the first day so a short month does not roll over
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Setting day 1 before changing year and month keeps a later day from overflowing into the
        // next month.
        calendar.set(Calendar.YEAR, Integer.valueOf(selectedYear));
        calendar.set(Calendar.MONTH, Integer.valueOf(selectedMonth) - 1);
        int minDay = 1;
        if (String.valueOf(getYear(minDate)).equals(selectedYear) &&
                String.valueOf(getMonth(minDate)).equals(selectedMonth)) {
            minDay = getDay(minDate);
        }
        // This is the real length of the selected month, for example 30 for a 30-day month, unless
        // the maximum date's month cuts it short.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (String.valueOf(getYear(maxDate)).equals(selectedYear) &&
                String.valueOf(getMonth(maxDate)).equals(selectedMonth)) {
            maxDay = getDay(maxDate);
        }
        for (int day = maxDay; day >= minDay; day--) {
            days.add(String.valueOf(day));
        }
        selectedDay = days.get(0);
        setThirdItems(days);
    }

    public void setOnConfirmListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onWheelChanged(int wheelIndex, int newIndex, String newValue) {
        // Wheel 0 is year, 1 is month and 2 is day; an index outside these changes no selection
        // but still refreshes the title.
        switch (wheelIndex) {
            case 0:
                selectedYear = newValue;
                fillMonths();
                fillDays();
                break;

            case 1:
                selectedMonth = newValue;
                fillDays();
                break;

            case 2:
                selectedDay = newValue;
                break;
        }
        setTitleText(String.format("%s-%s-%s", selectedYear, selectedMonth, selectedDay));
    }

    @Override
    public void onConfirm(int firstIndex, int secondIndex, int thirdIndex) {
        if (listener != null) {
            // The passed indices are ignored, and the stored selection strings are used instead.
            listener.onDateSet(Integer.valueOf(selectedYear), Integer.valueOf(selectedMonth),
                    Integer.valueOf(selectedDay));
        }
    }

    public interface OnDateSelectedListener {
        public void onDateSet(int year, int month, int day);
    }

}
