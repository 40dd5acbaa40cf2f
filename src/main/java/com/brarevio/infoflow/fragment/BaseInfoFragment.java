/*
 * Loads one post and pages its replies into a list, for hosts such as a detail activity.
 * onFirstCreate reads the id from the arguments, builds the adapter and list, then requests the
 * post. When the post arrives it is handed to the adapter, its embedded replies are shown or the
 * list is refreshed, and the host listener is notified. Later pages go through loadData to
 * loadReplies, and the host calls onReplyAdded, onReplyRemoved or setInfo to keep the count and
 * the adapter in step.
 */
package com.brarevio.infoflow.fragment;

import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;

import com.brarevio.infoflow.adapter.InfoRepliesAdapter;
import com.brarevio.infoflow.models.InfoReplyVo;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.viewholder.ReplyListener;
import com.brarevio.infoflow.widget.LoadListView;

public abstract class BaseInfoFragment<Info extends InfoVo<Reply>, Reply extends InfoReplyVo>
        extends BaseFragment implements InfoRepliesAdapter.ReplyToggleListener,
        LoadListView.OnLoadDataListener {

    protected LoadListView<Reply> listView;
    protected InfoRepliesAdapter<Info, Reply> adapter;
    protected Info info;
    protected int infoId;
    protected OnInfoLoadedListener<Info> infoListener;
    protected ReplyListener<Reply> replyListener;
    /**
     * When true, the first replies come from the loaded post itself instead of a list refresh.
     */
    protected boolean showReplies = true;

    @Override
    public void onFirstCreate() {
        // The id must be set before loadInfo, and the layout built before it, because the response
        // callback uses the adapter.
        infoId = parseInfoId();
        initLayout();
        loadInfo();
    }

    private int parseInfoId() {
        if (getArguments() == null) {
            return 0;
        }
        Bundle bundle = getArguments();
        if (bundle.containsKey("id")) {
            // Going through toString lets both int and string values parse; "42" gives 42. A value
            // that is not numeric throws, and missing arguments or keys give 0.
            return Integer.valueOf(bundle.get("id").toString());
        } else if (bundle.containsKey("feedId")) {
            return Integer.valueOf(bundle.get("feedId").toString());
        }
        return 0;
    }

    @Override
    public void initLayout() {
        adapter = createAdapter();
        adapter.setReplyToggleListener(this);
        // replyListener may still be null here; setReplyListener forwards it whenever the adapter
        // already exists, so either order works.
        adapter.setReplyCallback(replyListener);
        listView = createListView();
        listView.setAdapter(adapter);
        listView.setOnLoadDataListener(this);
    }

    @Override
    public void loadData(int page, ResponseCallback callback) {
        loadReplies(infoId, page, callback);
    }

    protected abstract void loadReplies(int infoId, int page, ResponseCallback callback);

    public void loadInfo() {
        requestInfo(infoId, new ResponseCallback<Info>() {

            @Override
            public void onResponse(Info data) {
                onInfoLoaded(data);
            }

            public void onInfoLoaded(Info data) {
                info = data;
                adapter.setInfo(info);
                if (isShowReplies()) {
                    // Replies embedded in the post fill the adapter directly; otherwise
                    // finishLoading reloads the list.
                    adapter.setItems(data.getPostReplies());
                } else {
                    finishLoading();
                }
                if (infoListener != null) {
                    infoListener.onInfoLoaded(data);
                }
            }
        });
    }


    protected abstract LoadListView<Reply> createListView();

    protected abstract void requestInfo(int infoId, ResponseCallback callback);

    protected abstract InfoRepliesAdapter<Info, Reply> createAdapter();

    public void finishLoading() {
        listView.refresh();
    }

    @Override
    public void onReplyClosed() {
        finishLoading();
    }

    public boolean isShowReplies() {
        return showReplies;
    }


    public void setInfoListener(OnInfoLoadedListener<Info> infoListener) {
        this.infoListener = infoListener;
    }

    public void setReplyListener(ReplyListener<Reply> replyListener) {
        this.replyListener = replyListener;
        if (adapter != null) {
            adapter.setReplyCallback(replyListener);
        }
    }


    public void onReplyAdded() {
        // The count changes locally by one before the list refreshes, so the post must already
        // have loaded.
        info.setReplyCnt(info.getReplyCnt() + 1);
        adapter.setInfo(info);
        finishLoading();
    }

    public void onReplyRemoved() {
        info.setReplyCnt(info.getReplyCnt() - 1);
        adapter.setInfo(info);
        finishLoading();
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
        // infoId is updated too, so later reply pages use this post's id.
        this.infoId = info.getId();
        if (adapter != null) {
            adapter.setInfo(info);
        }
    }

    public interface OnInfoLoadedListener<Info extends InfoVo> {
        void onInfoLoaded(Info info);
    }

}
