/*
 * NestedScrollView that leaves horizontal gestures to its children: it sums horizontal and
 * vertical finger travel since the last down event and declines to intercept while horizontal
 * travel is larger, otherwise deferring to normal interception.
 */
package com.brarevio.community.feed.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * 描述：水平方向的滑动不拦截，交给子view处理的NestedScrollView
 */
public class MyNestedScrollView extends NestedScrollView{

    private float verticalDistance;
    private float horizontalDistance;
    private float lastX;
    private float lastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                verticalDistance = 0;
                horizontalDistance = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                computeScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                // Distances add up as absolute values, so moving 5 px right then 5 px left counts
                // 10 horizontal; a move of 10 px across and 4 px down returns false here.
                horizontalDistance += Math.abs(curX - lastX);
                verticalDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                //当水平方向移动的距离大于垂直方向时，交给子view处理触摸事件，否则由自己处理
                if (horizontalDistance > verticalDistance) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }

    protected MyNestedScrollView() {
        super(null, null);
    }

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
