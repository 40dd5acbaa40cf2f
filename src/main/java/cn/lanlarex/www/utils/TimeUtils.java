package cn.lanlarex.www.utils;

/**
 * Order times as text, from millisecond timestamps in the device time zone.
 */
public class TimeUtils {

    public static String format(long time, String pattern) {
        return TimeFormatter.getString(time, pattern);
    }

    /**
     * For example "2019-03-15 14:30".
     */
    public static String formatDateTime(long time) {
        return TimeFormatter.getString(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * A start and end on one day, e.g. "2019-03-15  14:30-16:00".
     */
    public static String formatTimeRange(long startTime, long endTime) {
        return TimeFormatter.getString(startTime, "yyyy-MM-dd  HH:mm") + "-" + TimeFormatter.getString(endTime, "HH:mm");
    }
}
