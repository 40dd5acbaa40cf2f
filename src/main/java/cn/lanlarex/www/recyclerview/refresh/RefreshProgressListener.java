/*
 * Callbacks through which a MaterialRefreshLayout observer follows a pull: its start, its
 * fractional progress, refresh start and refresh completion.
 */
package cn.lanlarex.www.recyclerview.refresh;

/**
 * 刷新进度
 */
public interface RefreshProgressListener {

    void onPullStart(final MaterialRefreshLayout view);

    void onPullProgress(final MaterialRefreshLayout view, final float fraction);

    void onRefreshBegin(final MaterialRefreshLayout view);

    void onRefreshComplete(final MaterialRefreshLayout view);

}
