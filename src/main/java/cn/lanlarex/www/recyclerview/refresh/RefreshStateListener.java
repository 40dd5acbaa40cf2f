package cn.lanlarex.www.recyclerview.refresh;

/**刷新状态监听*/
public interface RefreshStateListener {

    /**
     * 刚开始
     * @param materialRefreshLayout
     */
    void onBegin(MaterialRefreshLayout materialRefreshLayout);

    /**
     * 拉动
     * @param materialRefreshLayout
     * @param fraction
     */
    void onPull(MaterialRefreshLayout materialRefreshLayout, float fraction);

    /**
     * 正在刷新
     * @param materialRefreshLayout
     */
    void onRefreshing(MaterialRefreshLayout materialRefreshLayout);

    /**
     * 刷新完成
     * @param materialRefreshLayout
     */
    void onComlete(MaterialRefreshLayout materialRefreshLayout);
}
