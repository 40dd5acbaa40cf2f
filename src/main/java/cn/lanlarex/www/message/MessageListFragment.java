/*
 * Shows messages in a pull-to-refresh list paged ten at a time, and deletes a message when its row
 * asks. onActivityCreated creates the handler, then the views and message list, then requests page
 * 1. Replies reach handler through the numbered callbacks, which fill messageResults or
 * deleteResult for showMessages and showDeleteResult to read. A deletion drops the row locally at
 * once, and the server's answer appears only as a toast.
 */
package cn.lanlarex.www.message;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexBaseFragment;
import cn.lanlarex.www.model.MessageResults;
import cn.lanlarex.www.model.ReturnValue;
import cn.lanlarex.www.service.ApiRequest;
import cn.lanlarex.www.utils.AppUtils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MessageListFragment extends LanlaRexBaseFragment implements
        OnMessageActionListener {
    public static final String TAG = MessageListFragment.class.getSimpleName();
    private PullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private MessageAdapter adapter;
    private LinearLayout noDataLayout;
    /**
     * Rows shown so far; the adapter shares this list, and the refresh listener clears it in
     * place.
     */
    List<MessageResults.MessageInfo> messages;
    MessageResults messageResults;
    ReturnValue deleteResult;
    /**
     * Last page requested, counting from 1; package-visible so the refresh listener can reset it
     * to 0.
     */
    int page;
    private int pageSize = 10;
    private int lastPageSize;
    MessageListHandler handler;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler is created before loadMessages because the list callback posts to it, and
        // initViews must also come first, since showMessages uses the list and views it sets up.
        handler = new MessageListHandler(this);
        initViews();
        loadMessages();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateView(inflater, container, R.layout.message_list_fragment);
    }

    private void initViews() {
        noDataLayout = (LinearLayout) findView(
                R.id.message_list_no_data_lialy);
        pullToRefreshListView = (PullToRefreshListView) findView(
                R.id.ml_message_list_lv);
        listView = pullToRefreshListView.getRefreshableView();
        messages = new ArrayList<MessageResults.MessageInfo>();
        pullToRefreshListView.setOnRefreshListener(new MessageListFragment$1(this));


    }

    private void deleteMessage(String messageId) {
        new ApiRequest(getActivity(), new MessageListFragment$3(this))
                .deleteMessage(AppUtils.getToken(AppUtils.context), messageId);
    }

    // The next page is requested only while the previous one came back full.
    final void loadMessages() {
        // With pageSize 10: a first page of 10 rows allows page 2, while a page of 4 stops further
        // requests until a refresh sets page back to 0.
        if (page == 0 || lastPageSize == pageSize) {
            page += 1;
            new ApiRequest(getActivity(), new MessageListFragment$2(this))
                    .getMessageList(AppUtils.getToken(AppUtils.context), pageSize, page, "");
        } else {
            pullToRefreshListView.onRefreshComplete();
        }
    }

    final void showMessages() {
        pullToRefreshListView.onRefreshComplete();
        // Reset first, so a null or failed reply ends paging.
        lastPageSize = 0;
        if (messageResults == null || messageResults.getResults() == null
                || messageResults.getResults().getMessages() == null) {
            // The no-data view appears only when nothing has been shown yet; otherwise earlier
            // rows stay visible.
            if (messages.size() == 0) {
                pullToRefreshListView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        pullToRefreshListView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        lastPageSize = messageResults.getResults().getMessages().size();
        messages.addAll(messageResults.getResults().getMessages());
        if (adapter == null) {
            // Created on the first reply that has a message list, over the same messages list.
            adapter = new MessageAdapter(getActivity(), messages, this);
            listView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    final void showDeleteResult() {
        if (deleteResult != null) {
            if ("Y".equals(deleteResult.getStatus())) {
                showErrorToast(getActivity(), deleteResult.getResults());
            } else {
                showErrorToast(getActivity(), deleteResult.getErrorCode());
            }
        } else {
            // A null deleteResult shows the literal text "ERROR".
            showErrorToast(getActivity(), "ERROR");
        }
    }

    @Override
    public void onDeleteClick(int position) {
        // The row leaves the list before the request is sent, so the screen updates at once
        // whatever the reply is; position must index messages directly.
        MessageResults.MessageInfo info = messages
                .remove(position);
        adapter.notifyDataSetChanged();
        deleteMessage(info.getMessage_id());
    }

}
