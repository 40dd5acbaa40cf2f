package cn.lanlarex.www.utils;

import android.util.Log;

/**
 * Second logging front end; every call follows the {@link LogUtils#isDebug()} switch, so turning
 * that off silences these too. Messages that are not strings are logged with String.valueOf.
 */
public class LogUtil2 {
    private static final String TAG = "LanlaRexLogger";

    /**
     * True while debug logging is on.
     */
    public static boolean a() {
        return LogUtils.isDebug();
    }

    public static void a(String message) {
        debug(TAG, message);
    }

    public static void a(String tag, Object message) {
        debug(tag, message);
    }

    public static void debug(String message) {
        debug(TAG, message);
    }

    public static void debug(String tag, Object message) {
        if (a()) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void info(String tag, Object message) {
        if (a()) {
            Log.i(tag, String.valueOf(message));
        }
    }

    public static void warn(String tag, Object message) {
        if (a()) {
            Log.w(tag, String.valueOf(message));
        }
    }

    public static void error(String message) {
        if (a()) {
            Log.e(TAG, String.valueOf(message));
        }
    }

    public static void log(String message) {
        debug(TAG, message);
    }

    public static void log(String tag, Object message) {
        if (message instanceof Throwable) {
            if (a()) {
                Log.e(tag, "", (Throwable) message);
            }
            return;
        }
        debug(tag, message);
    }

    public static void logWithTag(String tag, String message) {
        debug(tag, message);
    }

    public static void print(String tag, String message) {
        debug(tag, message);
    }
}
