/*
 * Handles a pull-to-refresh on the headline list. It sets the "last updated" label to the current
 * date and time in abbreviated form, then asks the fragment to reload the headlines from the
 * server.
 */
package cn.lanlarex.www.headline;

import android.text.format.DateUtils;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class HeadlineListFragment$1 implements PullToRefreshBase.OnRefreshListener<ListView> {
    final HeadlineListFragment fragment;

    HeadlineListFragment$1(HeadlineListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        String label = DateUtils.formatDateTime(this.fragment.getAppContext(), System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

        this.fragment.loadData();
    }
}
