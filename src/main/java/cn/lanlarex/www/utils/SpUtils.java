package cn.lanlarex.www.utils;

import android.content.Context;

/**
 * The SharedPreferences helper under the name newer callers use; put, get, remove and clear are
 * those of {@link SPUtils}.
 */
public class SpUtils extends SPUtils {

    /**
     * A boolean read with false as the default.
     */
    public static boolean get(Context context, String fileName, String key) {
        return getBoolean(context, fileName, key);
    }

    public static boolean getBoolean(Context context, String fileName, String key) {
        Object value = get(context, fileName, key, Boolean.FALSE);
        return value instanceof Boolean && (Boolean) value;
    }
}
