package cn.lanlarex.www.utils;

/**
 * Told when {@link ChildViewPager} sees a single tap (a touch that did not move).
 */
public interface OnSingleTouchListener {
    void onSingleTouch();
}
