package cn.lanlarex.www.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Version data of the installed app, as read by {@link AppInfoUtils}, and the values the
 * first-generation screens keep between runs (session token, user id, project, source code).
 * The screens read the session token under several names (KEY_TOKEN, TOKEN_KEY, DEFAULT_KEY,
 * appKey, KEY_OAUTH_TOKEN); all of them name the one stored token, so logging out (saving "" under
 * KEY_TOKEN) clears what every screen reads.
 */
public class AppUtils {

    private static final String PREFERENCES_NAME = "lanlarex_app";

    public static final String KEY_OAUTH_TOKEN = "oauth_token";
    public static final String KEY_TOKEN = KEY_OAUTH_TOKEN;
    public static final String TOKEN_KEY = KEY_OAUTH_TOKEN;
    public static final String DEFAULT_KEY = KEY_OAUTH_TOKEN;
    public static final String appKey = KEY_OAUTH_TOKEN;
    /** The signed-in user's id. */
    public static final String key = "user_id";
    public static final String KEY_PROJECT_ID = "project_id";
    public static final String SOURCE_KEY = "source_code";
    public static final String TIMESTAMP_PATTERN = "yyyyMMddHHmmss";

    /** Set by init; the context the no-argument readers use. */
    public static Context context;
    /** True while an order is booked as a shared (company) order; nothing sets it yet. */
    public static boolean isShare;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    private static SharedPreferences preferences(Context c) {
        Context use = c != null ? c : context;
        return use.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String name) {
        return preferences(null).getString(name, "");
    }

    public static void putString(String name, String value) {
        preferences(null).edit().putString(name, value).apply();
    }

    public static String getValue(String name) {
        return getString(name);
    }

    public static String readValue(String name) {
        return getString(name);
    }

    public static String getPreference(String name) {
        return getString(name);
    }

    public static String getSign(String name) {
        return getString(name);
    }

    public static String getSourceCode(String name) {
        return getString(name);
    }

    public static void saveValue(String name, String value) {
        putString(name, value);
    }

    public static String getToken() {
        return getString(KEY_TOKEN);
    }

    public static String getToken(Context c) {
        return preferences(c).getString(KEY_TOKEN, "");
    }

    public static String getUserId() {
        return getString(key);
    }

    /** The Android id of this device. */
    public static String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getTimestamp() {
        return getTimestamp(TIMESTAMP_PATTERN);
    }

    public static String getTimestamp(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date());
    }

    public static String getVersionName(Context context) {
        return AppInfoUtils.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return AppInfoUtils.getVersionCode(context);
    }
}
