/*
 * Loads pages of messages of one type and keeps the adapter's unread count in step with the list.
 * The type is read from the arguments before super.onFirstCreate(), so it is already set if that
 * step starts a load through loadData and createRequest. A loaded page, a read message and a
 * deleted message each refresh the list and then call updateUnreadCount.
 */
package cn.lanlarex.www.ui.notice.fragment;

import android.view.LayoutInflater;
import android.view.View;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.HttpResponse;
import cn.lanlarex.www.base.LoadListFragment;
import cn.lanlarex.www.ui.notice.NoticeApi;
import cn.lanlarex.www.ui.notice.adapter.MessageTypeAdapter;
import cn.lanlarex.www.ui.notice.model.MessageVo;
import cn.lanlarex.www.ui.notice.notice.NoticeHolder;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.List;

/**
 * Paged list of the messages of one kind, given by the "type" argument (1 at, 2 reply, 3 like,
 * 4 company, 5 group; 1 when missing). A read or handled message is redrawn, a deleted one leaves
 * the list.
 */
public class MessageTypeListFragment extends LoadListFragment<MessageVo> implements NoticeHolder.NoticeActionListener {

    private int type = 1;
    private MessageTypeAdapter adapter;

    @Override
    public void onFirstCreate() {
        if (getArguments() != null) {
            // A missing "type" key also gives 1, the same as having no arguments.
            type = getArguments().getInt("type", 1);
        }
        super.onFirstCreate();
    }

    @Override
    protected void loadData(int page) {
        // The TypeToken carries the full generic type HttpResponse<List<MessageVo>>, which a Class
        // object cannot express, and the callback casts the response back to that type.
        getParentActivity().sendRequest(createRequest(page), new TypeToken<HttpResponse<List<MessageVo>>>() {
        }.getType(), page == 1, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                onDataLoaded((HttpResponse<List<MessageVo>>) response);
                // Runs after every loaded page, so the unread count reflects the rows just added.
                adapter.updateUnreadCount();
            }
        });
    }

    @Override
    protected View createNoDataView(LayoutInflater inflater) {
        return createDefaultNoDataView(inflater);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        adapter = new MessageTypeAdapter();
        adapter.setNoticeActionListener(this);
        return adapter;
    }

    @Override
    protected Observable createRequest(int page) {
        return NoticeApi.getInstance().getMessageList(type, page);
    }

    @Override
    public void onNoticeRead(int position, MessageVo messageVo) {
        // The position is not used here; the whole list is redrawn.
        adapter.notifyDataSetChanged();
        adapter.updateUnreadCount();
    }

    @Override
    public void onNoticeDeleted(int position, MessageVo messageVo) {
        // The message is removed by object rather than by index, so a position that no longer
        // matches the list cannot remove the wrong row.
        adapter.getItems().remove(messageVo);
        adapter.notifyDataSetChanged();
        adapter.updateUnreadCount();
    }
}
