package cn.lanlarex.www.recyclerview.refresh;

/**
 * Refresh listener of the list fragments. It is a {@link RefreshEventListener}, so it can be set
 * on a {@link MaterialRefreshLayout}; the layout's load-more request arrives as onLoadMore.
 */
public interface MaterialRefreshListener extends RefreshEventListener {

    void onLoadMore();

    @Override
    default void loadMore() {
        onLoadMore();
    }
}
