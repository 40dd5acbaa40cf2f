package cn.lanlarex.www.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversion between millisecond timestamps and text in a given pattern, in the device time zone.
 */
public class TimeFormatter {

    public static String getString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /**
     * 0 when the text is null or does not match the pattern.
     */
    public static long getLong(String text, String pattern) {
        if (text == null) {
            return 0;
        }
        try {
            Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            return date == null ? 0 : date.getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
