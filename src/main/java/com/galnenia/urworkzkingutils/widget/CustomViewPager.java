/*
 * ViewPager whose swiping can be switched off: while isCanScroll is false it neither reacts to nor
 * intercepts touches.
 */
package com.galnenia.urworkzkingutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 自定义ViewPager用于实现可禁用滑动
 */
public class CustomViewPager extends ViewPager {
    //	true 可以左右滑动，false 禁止左右滑动
    private boolean isCanScroll;

    public CustomViewPager(Context context) {
        super(context);
    }
    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isCanScroll) {
            return super.onTouchEvent(event);
        } else {
            // Consumes the touch without paging.
            return true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isCanScroll) {
            return super.onInterceptTouchEvent(event);
        } else {
            // Not intercepting leaves touches to the child pages, so their own clicks and scrolls
            // still work.
            return false;
        }
    }

    /**
     * isCanScroll starts false, so swiping stays off until this is called with true.
     */
    public void setIsCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

}
