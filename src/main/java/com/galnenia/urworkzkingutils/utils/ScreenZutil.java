package com.galnenia.urworkzkingutils.utils;

import android.content.Context;

/**
 * Screen size and status bar height in pixels.
 */
public class ScreenZutil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Height of the status bar (0 when the system defines none).
     */
    public static int getstatusBarHeightI(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
