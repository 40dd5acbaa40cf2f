/*
 * Contract a refresh layout calls to start a refresh or to load more.
 */
package cn.lanlarex.www.recyclerview.refresh;

/**
 * 刷新事件监听
 *
 */
public interface RefreshEventListener {
    void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    void loadMore();
}
