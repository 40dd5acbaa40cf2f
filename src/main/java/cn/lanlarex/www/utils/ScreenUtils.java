package cn.lanlarex.www.utils;

import android.view.View;

import cn.lanlarex.businessbase.utils.ScreenUtil;

/**
 * Screen and view sizes in pixels; the screen sizes are ScreenUtil's.
 */
public class ScreenUtils {

    public static int getScreenWidth() {
        return ScreenUtil.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtil.getScreenHeight();
    }

    /**
     * The laid-out height; 0 before the view has been laid out.
     */
    public static int getViewHeight(View view) {
        return view.getHeight();
    }
}
