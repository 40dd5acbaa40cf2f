package cn.lanlarex.www.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll and paging events of a list, as reported by {@link ScrollHelper}. Every method does
 * nothing by default, so users override only the events they need.
 */
public interface LoadMoreListener {

    /**
     * Called once when the helper is attached to the list.
     */
    default void onRecyclerAttached(RecyclerView recyclerView) {
    }

    default void onScrolled(RecyclerView recyclerView) {
    }

    default void onScrollStateChanged(RecyclerView recyclerView) {
    }

    /**
     * The end of the list came into view while it is still scrolling.
     */
    default void onPreLoad(RecyclerView recyclerView) {
    }

    /**
     * Scrolling stopped at the end of the list: time to load the next page.
     */
    default void onLoadMore(RecyclerView recyclerView) {
    }

    default void onScrolledToTop(RecyclerView recyclerView) {
    }

    default void onScrolledToBottom(RecyclerView recyclerView) {
    }

    default void onTopReached(RecyclerView recyclerView) {
    }

    default void onBottomReached(RecyclerView recyclerView) {
    }
}
