/*
 * A LinearLayout that acts as the nested-scroll parent for a RecyclerView and lets the list be
 * pushed upward past its end. While the manager reports the end and the first child sits at y 0,
 * each pre-scroll moves the RecyclerView's top edge by the drag distance and marks the scroll as
 * consumed. The top is clamped to at most 0, so the list can move up but never below its resting
 * place. The refresh listener is only stored and returned here, and the touch intercept only logs
 * before deferring to LinearLayout.
 */
package com.brarevio.video.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.recyclerview.refresh.RefreshEventListener;
import cn.lanlarex.www.utils.LogUtils;

public class LoadMoveLayout extends LinearLayout implements NestedScrollingParent {
    private NestedScrollingParentHelper nestedHelper = new NestedScrollingParentHelper(this);
    private RefreshEventListener refreshListener ;


    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepting every nested scroll makes the layout receive each onNestedPreScroll from its
        // child.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        nestedHelper.onNestedScrollAccepted(child, target, axes);
    }

    @Override
    public void onStopNestedScroll(View target) {
        nestedHelper.onStopNestedScroll(target);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtils.d( "ACTION_DOWN----------- ");
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            LogUtils.d( "ACTION_UP----------- ");
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        LogUtils.d("dy = " + dy + "  " + consumed[1]);
        RecyclerView recyclerView = (RecyclerView) target;
        // Assumes the nested scroll target is a RecyclerView using ABaseLinearLayoutManager; any
        // other child would throw ClassCastException.
        ABaseLinearLayoutManager layoutManager = (ABaseLinearLayoutManager) recyclerView.getLayoutManager();
        View view = recyclerView.getChildAt(0);
        // Acts only while the list is at its end and its first visible child is flush with the
        // top; otherwise the RecyclerView scrolls on its own.
        if(view != null && view.getY()==0&& layoutManager.isAtEnd(recyclerView)){
            // At the resting position only an upward drag (dy >= 0) may start the shift, so
            // pulling down does nothing here.
            if(recyclerView.getTop()==0){
                if(dy>=0){
                    // From rest, dy 20 gives min(0, 0 - 20) = -20, moving the list up by 20
                    // pixels.
                    recyclerView.setTop(Math.min(0, recyclerView.getTop() - dy));
                    consumed[1] = dy;
                }

            }else{
                // Once shifted, drags in either direction apply: from -20, dy -30 gives min(0, 10)
                // = 0, which returns the list to rest. All of dy is reported as consumed, even
                // when the clamp absorbs part of it.
                recyclerView.setTop(Math.min(0, recyclerView.getTop() - dy));
                consumed[1] = dy;
            }

        }
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return false;
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return nestedHelper.getNestedScrollAxes();
    }

    public RefreshEventListener getRefreshListener() {
        return refreshListener;
    }

    public void setRefreshListener(RefreshEventListener listener) {
        refreshListener = listener;
    }

    public LoadMoveLayout(Context context) {
        super(context);
    }

    public LoadMoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
