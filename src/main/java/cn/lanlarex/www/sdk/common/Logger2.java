package cn.lanlarex.www.sdk.common;

import cn.lanlarex.www.sdk.util.Logger;

/**
 * Log lines of the share and sign-in code, written by {@link Logger} as "key <:> value" under the
 * title tag.
 */
public class Logger2 {

    public static void log(String title, String key, String value) {
        Logger.logInfo(title, key, value);
    }

    public static void logError(String title, String key, String value) {
        Logger.logError(title, key, value);
    }
}
