/*
 * Treats a call within 2000 ms of the previous call as fast. Every call, fast or not, resets
 * lastClickTime, and views are not distinguished.
 */
package com.galnenia.urworkzkingutils.utils;

public class BtnClickZutil {
    public static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;

        lastClickTime = time;
        if (timeD <= 2000) {
            return true;
        } else {
            return false;
        }
    }


}
