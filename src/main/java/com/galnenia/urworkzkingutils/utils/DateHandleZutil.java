/*
 * Date helpers built on SimpleDateFormat. They compare yyyy-MM-dd strings, format epoch
 * milliseconds, measure the seconds between two timestamps, and turn second counts into clock or
 * day/hour/minute text. Each method builds its own formatter per call, so no formatter is shared
 * between threads. isPastDate, getDistanceSecond and formatData2E8 catch ParseException, print it
 * and fall back to a default, while isToday lets it propagate.
 */
package com.galnenia.urworkzkingutils.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间工具类，
 */
public class DateHandleZutil {

    /**
     * 对比日期（yyyy-MM-dd）格式 bottomDate > topData  true
     */
    public static boolean isPastDate(String bottomDate, String topData) {
        // Equal strings return true before any parsing, even when neither string parses. A null
        // bottomDate throws a NullPointerException here.
        if (bottomDate.equals(topData)) { // 相等时返回true，业务上包含相同日期
            return true;
        }
        boolean isPast = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        if (topData == null || "".equals(topData)) {
            return isPast;
        }

        try {
            Date bottom = sdf.parse(bottomDate);
            Date top = sdf.parse(topData);
            // before is strict, so the equal case is covered only by the string check at the
            // start. A parse failure leaves the result false.
            isPast = top.before(bottom);//过去的日期返回true
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isPast;
    }

    /**
     * 格式化日期 转换为月日
     * @param time //毫秒
     */
    public static String dateFormat(long time){
        // Uses the default locale and time zone; month and day are zero-padded to two digits.
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        Date date = new Date(time);
        return format.format(date);
    }

    /**
     * 格式化日期时间
     *
     * @param time //毫秒
     */
    public static String dateTimeFormat(long time) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(time));

    }

    /**
     * 获取当前时间 日期 年月日
     *
     * @return //"yyyy-MM-dd"
     */
    public static String getCurrentDate() {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(System.currentTimeMillis()));

    }

    /**
     * 获取当前时间 日期 年月日
     *
     * @return //"yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurrentDateTime() {

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(System.currentTimeMillis()));

    }

    /**
     * 返回时间差 /秒
     */
    public static int getDistanceSecond(String start, String end) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long minute = 0;
        Date mTime1, mTime2;
        Calendar mCalendar;
        long mMonth = 0;
        try {
            mCalendar = Calendar.getInstance();
            mCalendar.setTimeZone(TimeZone.getTimeZone("GMT+8:00")); //设置时区
            mTime1 = df.parse(start);
            mCalendar.setTime(mTime1);
            mTime2 = df.parse(end);
            long time1 = mTime1.getTime();
            long time2 = mTime2.getTime();
            long diff = time2 - time1;
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff / (1000 * 60 * 60));
            minute = diff / (1000 * 60);
            // Whole seconds of end minus start, truncated toward zero. For example, 10:00:00 to
            // 10:01:30 is 90000 ms, giving 90. An earlier end gives a negative value, and a parse
            // failure leaves 0.
            mMonth = diff / 1000;

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return (int) mMonth;
    }


    /**
     * 把秒数转换为时 分 秒
     * 倒计时
     */
    public static HashMap<Integer, String> secToTime(int second) {
        String hour = "00";
        String minute = "00";
        String sec = "00";

        if (second <= 0) {
            hour = "00";
            minute = "00";
            sec = "00";
        } else {
            // Under one hour, only minutes and seconds are set. For example, 125 gives minuteOut 2
            // and seconds 5, so the result is "00", "02", "05".
            int minuteOut = second / 60;

            if (minuteOut < 60) {
                int secondOut = second % 60;
                minute = unitFormat(minuteOut);
                sec = unitFormat(secondOut);
            } else {
                int hourOut = minuteOut / 60;
                if (hourOut <= 99) { //大于99时隐藏时间 替换为99+
                    minuteOut = minuteOut % 60;
                    // For example, 3725 gives minuteOut 62, hourOut 1, minutes 2, and seconds 3725
                    // - 3600 - 120 = 5.
                    int secondOut = second - hourOut * 3600 - minuteOut * 60;
                    hour = unitFormat(hourOut);
                    minute = unitFormat(minuteOut);
                    sec = unitFormat(secondOut);
                } else {
                    // Capping starts at hourOut 100, which is 360000 seconds.
                    hour = "99+";
                    minute = "59";
                    sec = "59";
                }
            }
        }

        HashMap<Integer, String> result = new HashMap<>();
        result.put(1, hour); //小时
        result.put(2, minute); //分钟
        result.put(3, sec); //秒

        return result;
    }

    /**
     * Pads only 0 to 9 to two digits. For example, 7 gives "07", 123 gives "123", and -3 stays
     * "-3".
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;
        return retStr;
    }

    /**
     * 如果是同一天 返回true
     */
    public static boolean isToday(String timeStamp) throws ParseException {
        if (TextUtils.isEmpty(timeStamp)) {
            return false;
        }
        // Compares year and day of year of now against the parsed date in the default time zone.
        // parse ignores text after the yyyy-MM-dd part, so a full date-time string also works.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(System.currentTimeMillis()));
        Calendar cal = Calendar.getInstance();
        cal.setTime(getDateFormat().parse(timeStamp));

        return cal.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && (cal.get(Calendar.DAY_OF_YEAR) - calendar
                .get(Calendar.DAY_OF_YEAR) == 0);
    }

    /**
     * Returns a newly built yyyy-MM-dd formatter with Locale.CHINA on each call, so a caller may
     * change it without affecting others.
     */
    public static SimpleDateFormat getDateFormat() {
        ThreadLocal<SimpleDateFormat> threadDf = new ThreadLocal<>();
        if (null == threadDf.get()) {
            threadDf.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        }
        return threadDf.get();
    }

    /**
     * 把秒数转换为天 时 分
     * 0秒及以下返回 0分钟
     */
    public static String secondTodhmin(int second) {
        if (second <= 0) {
            return "0分钟";
        }
        StringBuilder time = new StringBuilder();
        // Splits the count into whole days, hours and minutes and drops leftover seconds. For
        // example, 90061 gives 1 day, 1 hour and 1 minute, and 59 gives 0分钟.
        int day = second / (24 * 60 * 60);//天
        int hour = (second % (24 * 60 * 60)) / (60 * 60);
        int minute = (second % (24 * 60 * 60) % (60 * 60) / 60);
        // Leading zero units are left out, but inner zeros are kept. For example, 86400 gives
        // 1天0小时0分钟 and 3600 gives 1小时0分钟.
        if (day != 0) {
            time.append(day + "天");
            time.append(hour + "小时");
            time.append(minute + "分钟");
        } else if (hour != 0) {
            time.append(hour + "小时");
            time.append(minute + "分钟");
        } else {//分钟
            time.append(minute + "分钟");
        }
        return time.toString();
    }


    /**
     * 获取东八区（Asia/Shanghai）当前日期
     */
    public static String formatData2E8() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        Date date = new Date(System.currentTimeMillis());
        // Formatting and then parsing with the same Asia/Shanghai formatter gives midnight of that
        // date in Shanghai, so formatting again returns the Shanghai date whatever the device zone
        // is.
        try {
            date = sdf.parse(sdf.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sdf.format(date);
    }
}
