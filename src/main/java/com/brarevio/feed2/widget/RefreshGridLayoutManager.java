package com.brarevio.feed2.widget;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.recyclerview.ScrollHelper;

/**
 * Grid layout manager that tells RefreshHelper when the list is at its top or bottom edge, so
 * pull-to-refresh and load-more can start.
 */
public class RefreshGridLayoutManager extends GridLayoutManager implements ScrollHelper.EdgeChecker {

    private ScrollHelper refreshHelper;

    private static final String TAG = RefreshGridLayoutManager.class.getSimpleName();
    private boolean verticalScrollEnabled = true;


    /**
     * Creates a vertical GridLayoutManager
     *
     * @param context Current context, will be used to access resources.
     * @param spanCount The number of columns in the grid
     */
    public RefreshGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /**
     * @param context          Current context, will be used to access resources.
     * @param spanCount        The number of columns in the grid
     * @param orientation      Layout orientation. Should be {@link #HORIZONTAL} or {@link
     *                         #VERTICAL}.
     * @param reverseLayout    When set to true, layouts from end to start.
     */
    public RefreshGridLayoutManager(Context context, int spanCount, int orientation, boolean
            reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public RefreshGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int
            defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The helper is created once and reused, so calling this again only replaces the listener and
     * the attached RecyclerView.
     */
    public void setupRefresh(RecyclerView recyclerView, LoadMoreListener loadMoreListener) {
        ensureHelper();
        refreshHelper.setLoadMoreListener(loadMoreListener);
        refreshHelper.setEdgeChecker(this);
        refreshHelper.attachToRecyclerView(recyclerView);
    }

    private void ensureHelper() {
        if (refreshHelper == null) {
            refreshHelper = new ScrollHelper();
        }
    }

    @Override
    public boolean isAtStart(RecyclerView recyclerView) {
        // An empty list reports no position (-1), so it never counts as being at the top.
        return findFirstVisibleItemPosition() == 0;
    }

    @Override
    public boolean isAtEnd(RecyclerView recyclerView) {
        // An empty list counts as being at the bottom. Otherwise the last adapter item must be
        // fully visible, not just partly.
        return getItemCount() == 0 || findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1;
    }

    /**用于判断是否可以垂直滚动（重要）
     * Returns whether vertical scrolling is currently enabled.
     *
     */
    @Override
    public boolean canScrollVertically() {
        // Both the flag and the orientation must allow it. Clearing the flag stops vertical
        // scrolling even in a vertical grid.
        return verticalScrollEnabled && super.canScrollVertically();
    }
}
