package cn.lanlarex.www.ui.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期时间工具类
 * 集中管理日期格式化、时间比较等方法
 */
public class DateUtils {

    /**
     * 获取当前日期 (格式: yyyy-MM-dd-EEEE)
     *
     * @return 日期字符串
     */
    public static String getTodayWithWeekday() {
        Date date = new Date();
        // EEEE is the full weekday name in the device's default locale, so the output language
        // follows the system.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-EEEE");
        date.setTime(System.currentTimeMillis());
        return sdf.format(date);
    }

    /**
     * 获取当前日期时间 (格式: yyyy-MM-dd-HH:mm)
     *
     * @return 日期时间字符串
     */
    public static String getCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm");
        date.setTime(System.currentTimeMillis());
        return sdf.format(date);
    }

    /**
     * 将日期时间字符串转换为毫秒时间戳
     *
     * @param dateString 日期时间字符串 (格式: yyyy-MM-dd-HH:mm)
     * @return 毫秒时间戳
     */
    public static long parseDateTimeToMillis(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm");
        Date date;
        try {
            // Parsed in the default time zone. Unparsable input logs and returns 0, the same value
            // as the epoch instant.
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        return date.getTime();
    }

    /**
     * 判断指定时间是否在指定时间段内
     * @param millis 待检查的毫秒时间戳
     * @param startTime 开始时间 (格式: yyyy-MM-dd-HH:mm)
     * @param endTime 结束时间 (格式: yyyy-MM-dd-HH:mm)
     * @return true-在时间段内, false-不在时间段内
     */
    public static boolean isInTimeRange(long millis, String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm");
        Date start = null;
        Date end = null;
        try {
            start = sdf.parse(startTime);
            end = sdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        // Both bounds are exclusive and precise to the minute: a time exactly at start or end
        // counts as outside.
        return millis > start.getTime() && millis < end.getTime();
    }
}
