/*
 * Runs a three-wheel year/month/day picker whose range runs from a fixed lower date to the moment
 * of construction. Every wheel lists values in descending order, and each update resets its
 * selection to the first, most recent entry. A change cascades downward: a new year rebuilds
 * months and then days, and a new month rebuilds days. The title always shows the unpadded
 * selection as year-month-day, and confirm reports the stored selected strings as integers.
 */
package cn.lanlarex.www.ui.widget;

import android.content.Context;

import cn.lanlarex.www.ui.widget.wheel.TripleWheelDialog;
import cn.lanlarex.www.utils.URTimeUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class DateWheelAdapter extends TripleWheelDialog implements TripleWheelDialog.TripleWheelListener {

    private ArrayList<String> years;
    private ArrayList<String> months;
    private ArrayList<String> days;
    private Calendar minCalendar;
    private Calendar maxCalendar;
    private String selectedYear;
    private String selectedMonth;
    private String selectedDay;
    private DateChangeListener dateListener;

    /**
     * 构造方法
     * @param context
     */
    public DateWheelAdapter(Context context) {
        this(context, 0);
    }

    /**
     * 构造方法
     * @param context
     * @param themeResId
     */
    public DateWheelAdapter(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // minCalendar and maxCalendar must be set before the lists are built, since every update
        // method reads them.
        minCalendar = Calendar.getInstance();
        long time = URTimeUtil.getTimeForStringYMD("1930-01-01");
        minCalendar.setTimeInMillis(time);
        // The upper bound is the current time at construction and does not move while the dialog
        // stays open.
        maxCalendar = Calendar.getInstance();
        years = new ArrayList<>();
        months = new ArrayList<>(12);
        days = new ArrayList<>(31);
        setListener(this);
        getScreenWidth();
    }

    /**
     * Despite its name, this builds all three wheels in dependency order and sets the first title.
     * Each step relies on the selection made by the step before it.
     */
    private void getScreenWidth() {
        updateYears();
        updateMonths();
        updateDays();
        setTitleText(String.format("%s-%s-%s", selectedYear, selectedMonth, selectedDay));
    }

    private int getYear(Calendar calendar) {
        return calendar.get(Calendar.YEAR);
    }

    private int getMonth(Calendar calendar) {
        return calendar.get(Calendar.MONTH) + 1;
    }

    private int getDay(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    private void updateYears() {
        years.clear();
        int yearMin = getYear(minCalendar);
        int yearMax = getYear(maxCalendar);
        for (int i = yearMax; i >= yearMin; i--) {
            years.add(String.valueOf(i));
        }
        // After the descending fill, index 0 holds the latest year, so that year becomes the
        // default selection.
        selectedYear = years.get(0);
        setFirstItems(years);
    }

    private void updateMonths() {
        months.clear();
        int monthMin = 1;
        // Months are clipped only in the boundary years. If the max calendar falls in month 5 of
        // the selected year, the list becomes 5,4,3,2,1.
        if (String.valueOf(getYear(minCalendar)).equals(selectedYear)) {
            monthMin = getMonth(minCalendar);
        }
        int monthMax = 12;
        if (String.valueOf(getYear(maxCalendar)).equals(selectedYear)) {
            monthMax = getMonth(maxCalendar);
        }
        for (int i = monthMax; i >= monthMin; i--) {
            months.add(String.valueOf(i));
        }
        selectedMonth = months.get(0);
        setSecondItems(months);
    }

    private void updateDays() {
        days.clear();
        Calendar calendar = Calendar.getInstance();
        // 先设为1号, 避免当前日期超出所选月份天数时月份溢出
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, Integer.valueOf(selectedYear));
        calendar.set(Calendar.MONTH, Integer.valueOf(selectedMonth) - 1);
        int dayMin = 1;
        if (String.valueOf(getYear(minCalendar)).equals(selectedYear) &&
                String.valueOf(getMonth(minCalendar)).equals(selectedMonth)) {
            dayMin = getDay(minCalendar);
        }
        // getActualMaximum takes into account both the month length and leap years, so February of
        // a leap year gives 29.
        int dayMax = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // In the current month the day list stops at today's day of the month.
        if (String.valueOf(getYear(maxCalendar)).equals(selectedYear) &&
                String.valueOf(getMonth(maxCalendar)).equals(selectedMonth)) {
            dayMax = getDay(maxCalendar);
        }
        for (int i = dayMax; i >= dayMin; i--) {
            days.add(String.valueOf(i));
        }
        selectedDay = days.get(0);
        setThirdItems(days);
    }

    public void setDateListener(DateChangeListener dateListener) {
        this.dateListener = dateListener;
    }

    @Override
    public void onWheelSelected(int index, int currentItem, String str) {
        switch (index) {
            case 0:
                selectedYear = str;
                // Months must be rebuilt before days, because updateDays reads the selectedMonth
                // that updateMonths has just reset.
                updateMonths();
                updateDays();
                break;
            case 1:
                selectedMonth = str;
                updateDays();
                break;
            case 2:
                selectedDay = str;
                break;
            default:
                break;
        }
        setTitleText(String.format("%s-%s-%s", selectedYear, selectedMonth, selectedDay));
    }

    @Override
    public void onConfirm(int first, int second, int third) {
        if (dateListener != null) {
            dateListener.onDateSelected(Integer.valueOf(selectedYear),
                    Integer.valueOf(selectedMonth), Integer.valueOf(selectedDay));
        }
    }

    public interface DateChangeListener {

        void onDateSelected(int year, int month, int day);

    }

}
