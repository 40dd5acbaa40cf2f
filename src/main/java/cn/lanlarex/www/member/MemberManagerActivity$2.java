/*
 * Handles a pull-to-refresh on the member list. It stamps the pull header's last-updated label
 * with the current date and time in abbreviated form, then calls refresh, which resets paging to
 * page 0 and reloads from the first page.
 */
package cn.lanlarex.www.member;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MemberManagerActivity$2 implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MemberManagerActivity activity;

    MemberManagerActivity$2(MemberManagerActivity activity) {
        this.activity = activity;
    }

    public void onRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        String label = DateUtils.formatDateTime(activity.getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pulltorefreshbase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        activity.refresh();
    }
}
