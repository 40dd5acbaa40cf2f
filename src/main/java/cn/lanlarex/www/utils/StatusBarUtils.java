package cn.lanlarex.www.utils;

import android.app.Activity;

/**
 * Status bar setup of the screens that draw their own light title bar: dark status bar icons.
 */
public class StatusBarUtils {

    public static void setStatusBar(Activity activity) {
        StatusBarLightMode.StatusBarLightMode(activity);
    }
}
