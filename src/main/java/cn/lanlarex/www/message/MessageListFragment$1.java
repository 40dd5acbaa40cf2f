/*
 * Handles a pull-to-refresh on the message list. It stamps the header's last-updated label, sets
 * page to 0 and empties messages, then notifies the list's adapter so the cleared rows disappear.
 * Finally it calls loadMessages, whose check passes because page is 0.
 */
package cn.lanlarex.www.message;

import android.text.format.DateUtils;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MessageListFragment$1 implements PullToRefreshBase.OnRefreshListener<ListView> {
    final MessageListFragment fragment;

    MessageListFragment$1(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    public void onRefresh(PullToRefreshBase<ListView> pulltorefreshbase) {
        String label = DateUtils.formatDateTime(fragment.getAppContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
        pulltorefreshbase.getLoadingLayoutProxy().setLastUpdatedLabel(label);
        fragment.page = 0;
        fragment.messages.clear();
        // PullToRefreshListView can wrap the list's adapter in a HeaderViewListAdapter, so the
        // real adapter is unwrapped first.
        ListAdapter adapter = pulltorefreshbase.getRefreshableView().getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        // Before the first page arrives the list has no adapter, so both instanceof checks fail
        // and no notify is sent.
        if (adapter instanceof BaseAdapter) {
            ((BaseAdapter) adapter).notifyDataSetChanged();
        }
        fragment.loadMessages();
    }
}
