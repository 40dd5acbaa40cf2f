package cn.lanlarex.www.utils;

import android.content.Context;

/**
 * Version data of the installed app, as read by {@link AppInfoUtils}.
 */
public class AppUtils {

    public static String getVersionName(Context context) {
        return AppInfoUtils.getVersionName(context);
    }

    public static int getVersionCode(Context context) {
        return AppInfoUtils.getVersionCode(context);
    }
}
