package cn.lanlarex.www.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches a list's scrolling and tells a {@link LoadMoreListener}: every scroll and state change,
 * the end coming into view while scrolling (onPreLoad), and, when scrolling stops, whether the list
 * rests at its start (onScrolledToTop, onTopReached) or at its end (onScrolledToBottom,
 * onBottomReached, onLoadMore). The start and end are judged by the {@link EdgeChecker}, normally
 * the list's layout manager; without one no edge events are sent.
 */
public class ScrollHelper extends RecyclerView.OnScrollListener {
    private LoadMoreListener loadMoreListener;
    private EdgeChecker edgeChecker;
    private RecyclerView recyclerView;

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setEdgeChecker(EdgeChecker edgeChecker) {
        this.edgeChecker = edgeChecker;
    }

    /**
     * Starts watching the list; a list watched before is released first.
     */
    public void attachToRecyclerView(RecyclerView view) {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(this);
        }
        recyclerView = view;
        if (view == null) {
            return;
        }
        view.addOnScrollListener(this);
        if (loadMoreListener != null) {
            loadMoreListener.onRecyclerAttached(view);
        }
    }

    public void setRecyclerView(RecyclerView view) {
        attachToRecyclerView(view);
    }

    /**
     * Sends the given list's raw scroll events to listener, independently of the paging events.
     */
    public void setScrollListener(RecyclerView view, final LoadHelper listener) {
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                listener.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                listener.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Sends the given list's raw scroll events to listener.
     */
    public void addScrollListener(RecyclerView view, final ScrollListener listener) {
        view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                listener.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                listener.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Same as setScrollListener; a null listener (WorkStageListFragment passes one) hears nothing.
     */
    public void setupHelper(RecyclerView view, LoadHelper listener) {
        if (listener == null) {
            return;
        }
        setScrollListener(view, listener);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (loadMoreListener == null) {
            return;
        }
        loadMoreListener.onScrolled(recyclerView);
        if (dy > 0 && edgeChecker != null && recyclerView.getAdapter() != null && edgeChecker.isAtEnd(recyclerView)) {
            loadMoreListener.onPreLoad(recyclerView);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (loadMoreListener == null) {
            return;
        }
        loadMoreListener.onScrollStateChanged(recyclerView);
        if (newState != RecyclerView.SCROLL_STATE_IDLE || edgeChecker == null || recyclerView.getAdapter() == null) {
            return;
        }
        if (edgeChecker.isAtStart(recyclerView)) {
            loadMoreListener.onScrolledToTop(recyclerView);
            loadMoreListener.onTopReached(recyclerView);
        }
        if (edgeChecker.isAtEnd(recyclerView)) {
            loadMoreListener.onScrolledToBottom(recyclerView);
            loadMoreListener.onBottomReached(recyclerView);
            loadMoreListener.onLoadMore(recyclerView);
        }
    }

    /**
     * Tells whether a list shows its first or its last item.
     */
    public interface EdgeChecker {
        boolean isAtStart(RecyclerView recyclerView);

        boolean isAtEnd(RecyclerView recyclerView);
    }
}
