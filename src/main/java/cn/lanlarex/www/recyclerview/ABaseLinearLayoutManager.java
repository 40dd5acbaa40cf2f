/*
 * A LinearLayoutManager that also acts as ScrollHelper's edge checker. It creates the helper
 * lazily and, when setupHelper is called, hands the helper this manager and a LoadMoreListener
 * before attaching it to a RecyclerView. The setLoadMoreListener, setOnLoadMoreListener,
 * getScrollManager, setLayoutOrientation, applyOrientation and isScrolledToTop methods simply
 * forward to their counterparts.
 */
package cn.lanlarex.www.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ABaseLinearLayoutManager extends LinearLayoutManager implements ScrollHelper.EdgeChecker{
    private static final String TAG = "ABaseLinearLayoutManager";

    /**
     * Created by the first setupHelper or getScrollHelper call and reused by every later call, so
     * each setup call replaces the listener on the same helper.
     */
    private ScrollHelper scrollHelper;

    /**
     * While this is false, canScrollVertically returns false and vertical scrolling stops,
     * whatever the orientation allows.
     */
    private boolean scrollEnabled = true;

    public ABaseLinearLayoutManager(Context context) {
        super(context);
    }

    public ABaseLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Sets the listener and the edge checker on the shared helper before attaching it to the view,
     * so the helper has both when it starts working with the list.
     */
    public void setupHelper(RecyclerView view, LoadMoreListener listener) {
        ensureHelper();
        scrollHelper.setLoadMoreListener(listener);
        scrollHelper.setEdgeChecker(this);
        scrollHelper.attachToRecyclerView(view);
    }

    /**
     * Same as setupHelper.
     */
    public void setLoadMoreListener(RecyclerView view, LoadMoreListener listener) {
        setupHelper(view, listener);
    }

    /**
     * Same as setupHelper.
     */
    public void setOnLoadMoreListener(RecyclerView view, LoadMoreListener listener) {
        setupHelper(view, listener);
    }

    public ScrollHelper getScrollHelper() {
        ensureHelper();
        return scrollHelper;
    }

    /**
     * Same as getScrollHelper.
     */
    public ScrollHelper getScrollManager() {
        return getScrollHelper();
    }

    /**
     * Same as setOrientation.
     */
    public void setLayoutOrientation(int orientation) {
        setOrientation(orientation);
    }

    /**
     * Same as setOrientation.
     */
    public void applyOrientation(int orientation) {
        setOrientation(orientation);
    }

    /**
     * Same as isAtStart.
     */
    public boolean isScrolledToTop(RecyclerView recyclerView) {
        return isAtStart(recyclerView);
    }

    /**
     * Mode 1, the one used, loads the next page when the list comes to rest at its end, which is
     * what the helper always does; no other mode exists, so this changes nothing.
     */
    public void setLoadMode(int mode) {
    }

    private void ensureHelper() {
        if (scrollHelper == null)
            scrollHelper = new ScrollHelper();
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean isAtStart(RecyclerView recyclerView) {
        // Position 0 counts as long as any part of it is visible, even partly.
        return findFirstVisibleItemPosition() == 0;
    }

    @Override
    public boolean isAtEnd(RecyclerView recyclerView) {
        // An empty list counts as at end. Otherwise the last item must be fully visible. For
        // example, with 20 items, a fully shown position 19 returns true; if 19 is only partly
        // shown, the last complete one is 18 and the result is false.
        return getItemCount() == 0 || findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1;
    }
}
