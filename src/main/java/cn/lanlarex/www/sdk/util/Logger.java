/*
 * Writes key <:> value lines to logcat under the given tag, at info or error level, only while the
 * static enabled flag is true.
 */
package cn.lanlarex.www.sdk.util;

import android.util.Log;

public class Logger {
    /**
     * Public and static, so a single assignment turns logging off for every caller; it starts as
     * true.
     */
    public static boolean enabled = true;

    public static void logInfo(String title, String key, String value) {
        if (enabled) {
            // For example, logInfo("Share", "code", "0") logs code <:> 0 under the tag Share.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(key);
            stringBuilder.append(" <:> ");
            stringBuilder.append(value);
            Log.i(title, stringBuilder.toString());
        }
    }

    public static void logError(String title, String key, String value) {
        if (enabled) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(key);
            stringBuilder.append(" <:> ");
            stringBuilder.append(value);
            Log.e(title, stringBuilder.toString());
        }
    }
}
