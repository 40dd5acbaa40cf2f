/*
 * Every method hands its text or string resource id unchanged to ToastUtil.show, so the five
 * differ only in name and argument type and callers may use whichever they like.
 */
package cn.lanlarex.www.utils;

import android.content.Context;

/**
 * Short messages to the user, shown by {@link ToastUtil}.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        ToastUtil.show(context, message);
    }

    public static void show(Context context, int stringId) {
        ToastUtil.show(context, stringId);
    }

    public static void showToast(Context context, int stringId) {
        ToastUtil.show(context, stringId);
    }

    public static void showText(Context context, String message) {
        ToastUtil.show(context, message);
    }

    public static void showResource(Context context, int stringId) {
        ToastUtil.show(context, stringId);
    }
}
