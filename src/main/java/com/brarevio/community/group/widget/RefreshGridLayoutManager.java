/*
 * Grid layout manager that also reports list edges to a ScrollHelper, which uses them together
 * with a load-more listener. setupHelper creates the helper on first use, then wires in the
 * listener, this manager as edge checker, and the RecyclerView.
 */
package com.brarevio.community.group.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.lanlarex.www.recyclerview.LoadMoreListener;
import cn.lanlarex.www.recyclerview.ScrollHelper;

public class RefreshGridLayoutManager extends GridLayoutManager implements ScrollHelper.EdgeChecker {
    private static final String TAG = "RefreshGridLayoutManager";
    private ScrollHelper helper;
    private boolean enabled = true;
    public RefreshGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public RefreshGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Can be called again to rewire; the same helper instance is reused.
     */
    public void setupHelper(RecyclerView recyclerView, LoadMoreListener loadMoreListener){
        ensureHelper();
        helper.setLoadMoreListener(loadMoreListener);
        helper.setEdgeChecker(this);
        helper.setRecyclerView(recyclerView);
    }

    private void ensureHelper(){
        if(helper == null){
            helper = new ScrollHelper();
        }
    }
    @Override
    public boolean isAtStart(RecyclerView view) {
        // Start means the first item is at least partly visible, not that it is fully shown.
        return findFirstVisibleItemPosition() == 0 ;
    }

    @Override
    public boolean isAtEnd(RecyclerView view) {
        // An empty list counts as being at the end; otherwise the adapter's last item must be
        // fully visible, for example position 19 of 20 items.
        return getItemCount() == 0 || findLastCompletelyVisibleItemPosition() == view.getAdapter().getItemCount()-1;
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling also requires the enabled flag.
        return enabled && super.canScrollVertically();
    }


}
