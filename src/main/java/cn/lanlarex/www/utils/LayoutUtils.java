package cn.lanlarex.www.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes a view by a fixed height/width ratio of the screen width, e.g. 0.1875 gives a strip of
 * 3/16 of the width.
 */
public class LayoutUtils {

    public static void setHeightRatio(View view, double ratio) {
        if (view == null) {
            return;
        }
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        }
        params.height = (int) (screenWidth * ratio);
        view.setLayoutParams(params);
    }

    public static void scaleByRatio(View view, double ratio) {
        setHeightRatio(view, ratio);
    }
}
