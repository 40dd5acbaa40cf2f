package cn.lanlarex.www.recyclerview.refresh;

/**
 * 刷新监听
 */

public interface RefreshListener {

    /**
     * It receives the layout that triggered the refresh; onFinish receives nothing.
     */
    void onRefresh(final MaterialRefreshLayout materialRefreshLayout);

    void onFinish();
}
