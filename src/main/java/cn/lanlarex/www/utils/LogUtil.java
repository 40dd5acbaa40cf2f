package cn.lanlarex.www.utils;

/**
 * Debug log switch and messages; output goes through {@link LogUtils} and follows its switch.
 */
public class LogUtil {

    public static void setDebug(boolean debug) {
        LogUtils.setIsDebug(debug);
    }

    public static void log(String message) {
        LogUtils.d(message);
    }
}
