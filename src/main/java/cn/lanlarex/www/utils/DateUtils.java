package cn.lanlarex.www.utils;

import android.content.Context;

import java.util.Calendar;

import cn.lanlarex.www.R;

/**
 * Dates of orders and lists as text, from millisecond timestamps in the device time zone.
 */
public class DateUtils {

    public static String format(long time, String pattern) {
        return TimeFormatter.getString(time, pattern);
    }

    /**
     * For example "2019-03-15".
     */
    public static String formatDate(long time) {
        return TimeFormatter.getString(time, "yyyy-MM-dd");
    }

    /**
     * For example "2019-03-15 14:30".
     */
    public static String formatDateTime(long time) {
        return TimeFormatter.getString(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * The day of the timestamp, e.g. "2019-03-15"; two timestamps of the same day give equal text.
     */
    public static String formatDay(long time) {
        return TimeFormatter.getString(time, "yyyy-MM-dd");
    }

    /**
     * The time of day, e.g. "14:30".
     */
    public static String formatTime(long time) {
        return TimeFormatter.getString(time, "HH:mm");
    }

    /**
     * The timestamp of a "yyyy-MM-dd" date at midnight; 0 when the text does not match.
     */
    public static long parseDate(String date) {
        return TimeFormatter.getLong(date, "yyyy-MM-dd");
    }

    /**
     * The weekday name (from the weeksdate array, Sunday first) of time, given as milliseconds in
     * text; "" when the text is not a number.
     */
    public static String formatDateWithWeek(String time, Context context) {
        long millis;
        try {
            millis = Long.parseLong(time);
        } catch (NumberFormatException e) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(millis);
        String[] weeks = context.getResources().getStringArray(R.array.weeksdate);
        return weeks[cal.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getConstellation(Context context, long time) {
        return URTimeUtil.getConstellation(context, time);
    }
}
