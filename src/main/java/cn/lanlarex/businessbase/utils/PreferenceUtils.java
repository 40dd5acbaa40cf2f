package cn.lanlarex.businessbase.utils;

import android.content.Context;

import cn.lanlarex.www.utils.SPUtils;

/**
 * Shared-preference values, either in a named file or in the app's default settings file.
 */
public class PreferenceUtils {

    /**
     * The settings file of the key-only methods.
     */
    public static final String FILE_NAME = "PreferenceFile";

    /**
     * The server environment chosen in the debug environment switcher; the same value is sent to
     * the server as the "u_status" header.
     */
    public static final String ENVIRONMENT_KEY = "u_status";
    public static final String KEY_U_STATUS = ENVIRONMENT_KEY;
    /**
     * The server status (address) a web page asks for through serverStatus.
     */
    public static final String SERVER_STATUS = "server_status";

    public static String getString(Context context, String key) {
        return (String) SPUtils.get(context, FILE_NAME, key, "");
    }

    public static void putString(Context context, String key, String value) {
        SPUtils.put(context, FILE_NAME, key, value);
    }

    public static Object get(Context context, String fileName, String key, Object defaultValue) {
        return SPUtils.get(context, fileName, key, defaultValue);
    }

    public static Object getValue(Context context, String fileName, String key, Object defaultValue) {
        return SPUtils.get(context, fileName, key, defaultValue);
    }

    public static boolean getBoolean(Context context, String fileName, String key) {
        return Boolean.TRUE.equals(SPUtils.get(context, fileName, key, false));
    }

    public static void put(Context context, String fileName, String key, Object value) {
        SPUtils.put(context, fileName, key, value);
    }
}
