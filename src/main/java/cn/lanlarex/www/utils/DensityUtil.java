package cn.lanlarex.www.utils;

import android.content.Context;

/**
 * dp/px conversion helpers; results are rounded to the nearest pixel.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Clamps 0 into the range spanned by a and b, e.g. (1f, 0.4f) gives 0.4f and (1f, -0.2f) gives
     * 0.
     */
    public static float limitValue(float a, float b) {
        float value = 0;
        final float min = Math.min(a, b);
        final float max = Math.max(a, b);
        value = value > min ? value : min;
        value = value < max ? value : max;
        return value;
    }
}
