package cn.lanlarex.www.recyclerview.refresh;

/**
 * 刷新监听
 */

public interface RefreshListener extends RefreshEventListener {

    /**
     * It receives the layout that triggered the refresh; onFinish receives nothing.
     */
    void onRefresh(final MaterialRefreshLayout materialRefreshLayout);

    void onFinish();

    /**
     * These lists load further pages from their own scroll listener, so a pull-up does nothing.
     */
    @Override
    default void loadMore() {
    }
}
