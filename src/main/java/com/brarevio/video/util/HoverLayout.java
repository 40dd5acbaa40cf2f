/*
 * A LinearLayout that accepts every nested scroll from its children but consumes none of it, so
 * the child keeps scrolling normally. It only watches the pre-scroll step: when the RecyclerView
 * child is already at its first item and the user keeps dragging toward the start, it shows a
 * "first video" toast. Fling callbacks return false, so flings also pass through untouched.
 */
package com.brarevio.video.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingParent;
import androidx.core.view.NestedScrollingParentHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.recyclerview.ABaseLinearLayoutManager;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.video.R;

public class HoverLayout extends LinearLayout implements NestedScrollingParent {
    private NestedScrollingParentHelper nestedHelper;

    public HoverLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        nestedHelper = new NestedScrollingParentHelper(this);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepting every axis makes the helper record each nested scroll, which
        // getNestedScrollAxes then reports.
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
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        LogUtils.d("dyUnconsumed = " + dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        LogUtils.d("dy = " + dy + "  " + consumed[1]);
        // Assumes the scrolling child is a RecyclerView using ABaseLinearLayoutManager; any other
        // child would throw ClassCastException.
        RecyclerView recyclerView = (RecyclerView) target;
        ABaseLinearLayoutManager layoutManager = (ABaseLinearLayoutManager) recyclerView.getLayoutManager();
        View view = recyclerView.getChildAt(0);
        // A negative dy means dragging toward the start. Requiring less than -30 ignores small
        // jitters, and isEnabled lets the owner turn the toast off. consumed is left unchanged, so
        // the RecyclerView still gets the whole scroll.
        if(view != null && view.getY()==0&& layoutManager.isAtStart(recyclerView) && dy<-30 && isEnabled()){
            ToastUtil.show(getContext(), R.string.the_first_video);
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
}
