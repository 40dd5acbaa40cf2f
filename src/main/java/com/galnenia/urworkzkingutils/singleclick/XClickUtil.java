/*
 * Decides whether a click repeats the previous one. A click counts as fast only when the same view
 * id was clicked less than interval ago on the elapsedRealtime clock. A fast click returns before
 * the static fields are updated, so only accepted clicks move the reference time.
 */
package com.galnenia.urworkzkingutils.singleclick;

import android.os.SystemClock;
import android.view.View;

/**
 * 快速点击判断的工具类
 */
public final class XClickUtil {

    /** 最后一次点击的时间 */
    private static long mLastClickTime;
    /** 最后一次点击的控件ID */
    private static int mLastClickViewId;

    /**
     * 是否是快速点击
     */
    public static boolean isFastDoubleClick(View view, long interval) {
        int viewId = view.getId();
        long time = SystemClock.elapsedRealtime();
        if (Math.abs(time - mLastClickTime) < interval && viewId == mLastClickViewId) {
            return true;
        }
        mLastClickTime = time;
        mLastClickViewId = viewId;
        return false;
    }
}
