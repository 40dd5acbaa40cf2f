package cn.lanlarex.www.utils;

import android.app.Activity;

/**
 * Common window setup for an activity: the status bar gets dark icons, as BaseActivityDelegate
 * does for every BaseActivity.
 */
public class ActivityUtils {

    public static void setup(Activity activity) {
        initStatusBar(activity);
    }

    public static void init(Activity activity) {
        initStatusBar(activity);
    }

    public static void initStatusBar(Activity activity) {
        StatusBarLightMode.StatusBarLightMode(activity);
    }
}
