/*
 * Converts between timestamps, date strings and display labels for dates, times, weekdays,
 * durations and star signs. The parsing helpers try a pattern, then a plain millisecond number,
 * then give 0, and most formatters treat 0 as no value and return an empty string. User-facing
 * date labels go through timeLocaleMediumL or timeLocaleMedium, which use the given Chinese-style
 * pattern only for the Locale.CHINA instance and otherwise a medium date for the app locale.
 * getFeedTime builds relative labels such as yesterday or hours ago from the elapsed time that
 * getFeedTimeDiff splits up. Each call makes its own formatter or Calendar in the device's default
 * time zone.
 */
package cn.lanlarex.www.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseApplicationConfig;
import cn.lanlarex.businessbase.language.LanguageManager;
import cn.lanlarex.businessbase.language.LanguageUtils;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class URTimeUtil {

    /**
     * Tries "yyyy-MM-dd HH:mm:ss" first, then reads the string as epoch milliseconds, and any
     * other text gives 0. Only ParseException reaches the fallback, so a null time is not caught.
     */
    public static long getTimeForStringYMDhms(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            try {
                return Long.valueOf(time);
            } catch (Exception e1) {
                return 0;
            }
        }
    }

    /**
     * Same fallback chain with a date-only pattern, so a parsed day starts at local midnight.
     */
    public static long getTimeForStringYMD(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return sdf.parse(time).getTime();
        } catch (ParseException e) {
            try {
                return Long.valueOf(time);
            } catch (Exception e1) {
                return 0;
            }
        }
    }

    /**
     * Locale.CHINA gets year, month and day with Chinese unit characters; other locales get their
     * medium date.
     */
    public static String getTimeForYYMMDD(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        return timeLocaleMediumL(time, sdf);
    }

    /**
     * The locale is compared by reference, so only the exact Locale.CHINA instance uses the passed
     * pattern; any other instance, even an equal one, gets the full medium date. The locale comes
     * from LanguageManager here, while timeLocaleMedium reads it through LanguageUtils.
     */
    private static String timeLocaleMediumL(long time, SimpleDateFormat sdf) {
        Date date = new Date(time);
        Locale loc = LanguageManager.getCurrentLocale(BaseApplicationConfig.getInstance().getContext());
        if (loc != Locale.CHINA) {
            DateFormat df = DateFormat
                    .getDateInstance(DateFormat.MEDIUM, loc);
            return df.format(date);
        } else
            return sdf.format(date);
    }

    /**
     * These fixed-pattern formatters ignore the app locale and return an empty string for 0.
     */
    public static String getTimeForYMD(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return sdf.format(date);
    }

    public static String getTimeForHHmm(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date date = new Date(time);
        return sdf.format(date);
    }

    public static String getTimeForMMddHHmm(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm");
        Date date = new Date(time);
        return sdf.format(date);
    }

    /**
     * Month and day only; other locales go through timeLocaleMedium, which cuts the medium date at
     * its first comma.
     */
    public static String getTimeForMMDD(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        Date date = new Date(time);
        return timeLocaleMedium(sdf, date);
    }

    /**
     * The output has no time part: "yyyy/MM/dd" in Locale.CHINA and the full medium date in other
     * locales.
     */
    public static String getTimeForYYYYMMddHHmm(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        return timeLocaleMediumL(time, sdf);
    }

    public static String getTimeForSlashYMD(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        Date date = new Date(time);
        return sdf.format(date);
    }

    public static String getTimeForYMDhms(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(time);
        return sdf.format(date);
    }

    public static String getTimeForSlashYMDhms(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = new Date(time);
        return sdf.format(date);
    }

    public static String getTimeForSlashYMDhm(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        Date date = new Date(time);
        return sdf.format(date);
    }

    public static String getTimeForYMDhm(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(time);
        return sdf.format(date);
    }

    /**
     * Keeps only the date part of a full "yyyy-MM-dd HH:mm:ss" string, and unparseable text
     * returns null instead of the empty string.
     */
    public static String getTimeForY_M_D(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return getTimeForYMD(sdf.parse(time).getTime());
        } catch (ParseException e) {
        }
        return null;
    }

    /**
     * 判断两个时间是否在同一天
     */
    public static boolean getIsDay(Date date1, Date date2) {
        Calendar calDateA = Calendar.getInstance();
        calDateA.setTime(date1);

        Calendar calDateB = Calendar.getInstance();
        calDateB.setTime(date2);

        // Compares year, month and day of month in the default calendar; Calendar.DATE and
        // DAY_OF_MONTH are the same field.
        return calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
                && calDateA.get(Calendar.MONTH) == calDateB.get(Calendar.MONTH)
                && calDateA.get(Calendar.DAY_OF_MONTH) == calDateB.get(Calendar.DATE);
    }

    public static Date getBeforeDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Steps back one calendar day and crosses month and year ends correctly.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return calendar.getTime();
    }

    public static Date getbeforeMinTime(Date date, int m) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // A negative m moves the time forward instead.
        calendar.add(Calendar.MINUTE, -m);
        return calendar.getTime();
    }

    public static String[] getTimeforLong(long time) {
        // Splits a millisecond duration into zero-padded hours, minutes and seconds. For example,
        // 3725000 ms is 3725 s: 1 hour with 125 s left, which gives "01", "02", "05". Hours are
        // not capped at 24, and negative parts clamp to 0.
        long temp = time / 1000;
        long hours = temp % 3600;
        long hour = temp / 3600;
        long minutes = hours / 60;
        long second = hours % 60;
        String timeStr[] = new String[]{getDoubleStr(Math.max(hour, 0)), getDoubleStr(Math.max(minutes, 0)),
                getDoubleStr(Math.max(second, 0))};
        return timeStr;
    }

    /**
     * Same split as getTimeforLong, returned as ints for getFeedTime's hour and minute checks.
     */
    public static int[] getFeedTimeDiff(long temp) {
        temp = temp / 1000;
        long hours = temp % 3600;
        long hour = temp / 3600;
        long minutes = hours / 60;
        long second = hours % 60;
        int timeDiff[] = new int[]{(int) Math.max(hour, 0), (int) Math.max(minutes, 0),
                (int) Math.max(second, 0)};
        return timeDiff;
    }

    /**
     * 不足两位时前面补0
     */
    public static String getDoubleStr(long num) {
        // Values with three or more digits are printed in full.
        return String.format("%02d", num);
    }

    /**
     * Feed详情页的时间格式
     */
    public static String getFeedDetailTime(Date data) {
        // In other locales the time is dropped, because timeLocaleMedium returns only the medium
        // date cut at its first comma.
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        return timeLocaleMedium(sdf, data);
    }

    public static String getFeedTime(Date d) {
        // A null date returns this empty string.
        String dateStr = new String();
        if (d != null) {
            Calendar calendar = Calendar.getInstance();
            Calendar other = Calendar.getInstance();
            other.setTime(d);
            long temp = System.currentTimeMillis() - d.getTime();
            int[] timeDiff = getFeedTimeDiff(temp);
            // 年的不同
            if (calendar.get(Calendar.YEAR) - other.get(Calendar.YEAR) > 0) {
                dateStr = getTimeForYYMMDD(d.getTime());
                // 月的不同
            } else if (calendar.get(Calendar.MONTH) - other.get(Calendar.MONTH) > 0 && timeDiff[0] > 48
                    || calendar.get(Calendar.DATE) - other.get(Calendar.DATE) > 2) {
                dateStr = getTimeForMMDD(d.getTime());
            } else {
                // Shifts the post date forward one day; if its day of month then equals today's,
                // the post was yesterday. A second shift below checks for the day before
                // yesterday. Only the day of month is compared.
                other.add(Calendar.DATE, 1);
                // 日的不同 昨天
                if (calendar.get(Calendar.DATE) == other.get(Calendar.DATE)) {
                    dateStr = LanlaRexApp.getInstance().getString(R.string.feed_list_time_yesterday);
                } else {
                    other.add(Calendar.DATE, 1);
                    if (calendar.get(Calendar.DATE) == other.get(Calendar.DATE)) {
                        dateStr = LanlaRexApp.getInstance().getString(R.string.feed_list_time_thedaybefore_yesterday);
                    } else if (timeDiff[0] > 0) {
                        dateStr = LanlaRexApp.getInstance().getApplication()
                                .getString(R.string.feed_list_time_hours_ago, timeDiff[0]);
                    } else if (timeDiff[1] > 0) {
                        dateStr = LanlaRexApp.getInstance().getApplication()
                                .getString(R.string.feed_list_time_minutes_ago, timeDiff[1]);
                    } else {
                        dateStr = LanlaRexApp.getInstance().getString(R.string.feed_list_time_minutes_before);
                    }
                }
            }
        }
        return dateStr;
    }

    public static String getWeekOfDate(String time, Context context) {
        if (TextUtils.isEmpty(time))
            return "0";
        String[] weeks = context.getResources().getStringArray(R.array.weeksdate);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(getTimeForStringYMDhms(time));
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so the index is 0 to 6. The weeksdate array
        // must therefore start with Sunday and hold seven entries.
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week < 0) {
            week = 0;
        }
        return weeks[week];
    }

    /**
     * 日期转换成星期
     */
    public static String dateToWeek(String datetime, Context context) {
        if (TextUtils.isEmpty(datetime))
            return "";
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String[] weeks = context.getResources().getStringArray(R.array.weeksdate);
        Calendar cal = Calendar.getInstance();
        try {
            // On a parse failure the calendar keeps the current moment, so today's weekday is
            // returned.
            cal.setTime(f.parse(datetime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weeks[w];
    }

    //时间由int(0-48) -> String
    public static String intToTime24(int time) {
        StringBuilder sb = new StringBuilder();
        // Each unit is half an hour: time >> 1 gives the hour and an odd value adds ":30". So 19
        // gives "9:30" and 48 gives "24:00", and hours are not zero-padded.
        String temp = (time >> 1) + (time % 2 > 0 ? ":30" : ":00");
        return sb.append(String.valueOf(temp)).toString();
    }

    public static String getRentHourSplit(String str) {

        StringBuilder builder = new StringBuilder();
        if (str != null) {
            try {
                // Takes the text after the first space and keeps its first two colon-separated
                // fields, so "yyyy-MM-dd 09:30:00" gives "09:30". Input without a space returns an
                // empty string.
                String[] tmp = str.split(" ");
                if (tmp != null && tmp.length > 1 && tmp[1] != null) {
                    String temp = tmp[1];
                    String[] timeParts = temp.split(":");
                    builder.append(timeParts[0]);
                    builder.append(":");
                    builder.append(timeParts[1]);
                }
            } catch (Exception e) {

            }
        }

        return builder.toString();
    }

    /**
     * Like getWeekOfDate, but it parses a date-only string and has no empty-input check;
     * unparseable text falls back to 0 ms.
     */
    public static String getWeekOfDateYMD(String time, Context context) {
        String[] weeks = context.getResources().getStringArray(R.array.weeksdate);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(getTimeForStringYMD(time));
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (week < 0) {
            week = 0;
        }
        return weeks[week];
    }

    /**
     * 时间是否相等
     */
    public static boolean timeEquals(Calendar start, Calendar end) {
        // Equal when both fall on the same formatted local day, whatever the time of day.
        return TextUtils.equals(getTimeForYMD(start.getTimeInMillis()), getTimeForYMD(end.getTimeInMillis()));
    }

    public static String stringToDate(long expectDate) {
        // 注意：月份是MM
        Date date = new Date(expectDate);
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        return format.format(date);
    }

    public static String getDateStr(String startTime, String endTime) {
        // Both strings must be decimal millisecond values, otherwise Long.valueOf throws
        // NumberFormatException.
        return getDateStr(Long.valueOf(startTime), Long.valueOf(endTime));
    }

    /**
     * 在同一天就显示时-分 不在同一天显示 年月日 时分 时分. 空 格
     */
    public static String getDateStr(long startTime, long endTime) {
        if (startTime == 0 || endTime == 0) {
            return "";
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTimeInMillis(startTime);
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTimeInMillis(endTime);

        boolean isYear = startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR);
        boolean isMonth = startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH);
        boolean isDay = startCalendar.get(Calendar.DAY_OF_MONTH) == endCalendar.get(Calendar.DAY_OF_MONTH);

        // isTime is true when the two moments fall on different days. Note the two spaces between
        // date and time in both patterns.
        boolean isTime = !(isYear && isMonth && isDay);
        StringBuffer sb = null;
        if (!isTime) {
            sb = new StringBuffer();
            sb.append(new SimpleDateFormat("yyyy/MM/dd  HH:mm").format(new Date(startTime)));
            sb.append(" - ");
            sb.append(new SimpleDateFormat("HH:mm").format(new Date(endTime)));
        } else {
            sb = new StringBuffer();
            sb.append(new SimpleDateFormat("yyyy/MM/dd  HH:mm").format(new Date(startTime)));
            sb.append(" - ");
            sb.append(new SimpleDateFormat("yyyy/MM/dd  HH:mm").format(new Date(endTime)));
        }

        return sb.toString();

    }

    /**
     * 不管是不是在同一天 都显示时间
     */
    public static String getDateTime(long startTime, long endTime) {
        if (startTime == 0 || endTime == 0) {
            return "";
        }
        // Prints the start date and time, then only the end's time, joined by a bare dash;
        // formatting is done by TimeFormatter with these patterns.
        return new StringBuffer().append(TimeFormatter.getString(startTime, "yyyy-MM-dd  HH:mm")).append("-").append
                (TimeFormatter.getString(endTime, "HH:mm")).toString();
    }

    /**
     * Same output as getTimeForMMDD.
     */
    public static String getTimeLocal(long time) {
        if (time == 0)
            return "";
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        Date date = new Date(time);
        return timeLocaleMedium(sdf, date);
    }

    private static String timeLocaleMedium(SimpleDateFormat sdf, Date date) {
        Locale loc = LanguageUtils.getAppLocale(LanlaRexApp.getInstance());
        if (loc != Locale.CHINA) {
            DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM,
                    loc);
            String format = df.format(date);
            // Keeps the text before the first comma, so in locales whose medium format puts the
            // year after a comma only the month and day remain.
            int index = format.indexOf(",");
            if (index >= 0) {
                return format.substring(0, index);
            }
            return format;
        } else
            return sdf.format(date);
    }


    /**
     * 计算两个时间之间相差的整天数（后一个减前一个）
     */
    public static int getLongRentDeskOrderDate(long startTime, long endTime) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        long startTimeInMillis = calendar.getTimeInMillis();
        calendar.setTimeInMillis(endTime);
        long endTimeInMillis = calendar.getTimeInMillis();

        // Integer division truncates toward zero, so 47 hours counts as 1 day and a negative span
        // of 30 hours as -1. The Calendar round trip returns the inputs unchanged.
        return (int) ((endTimeInMillis - startTimeInMillis) / (1000 * 3600 * 24));
    }

    /**
     * 根据时间戳 得到星座
     *
     * @param context 提供String.xml
     * @param time    时间
     */
    public static String getConstellation(Context context, long time) {
        String[] cnstellations = context.getResources().getStringArray(R.array.constellation);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // Each entry is the day in that month from which the next sign applies. Days before it map
        // to index month-1 and later days to index month, so month 3, day 25 compares 25 with 21
        // and returns entry 3. A late December day uses index 12, so the constellation resource
        // needs thirteen entries.
        int[] arr = new int[]{20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        return day < arr[month - 1] ? cnstellations[month - 1] : cnstellations[month];
    }

    /**
     * 根据时间戳获取星座对应的位置
     */
    public static int getConstellationPosition(Context context, long time) {
        int[] cnstellations = context.getResources().getIntArray(R.array.constellation_position);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        int[] arr = new int[]{20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        // Same cutoffs as getConstellation, applied to the integer position resource, which
        // likewise needs thirteen entries.
        return day < arr[month - 1] ? cnstellations[month - 1] : cnstellations[month];
    }
}
