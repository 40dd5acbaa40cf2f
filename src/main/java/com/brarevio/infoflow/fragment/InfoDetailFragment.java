/*
 * Base screen for one info item and its replies. onFirstCreate reads the id from the arguments,
 * builds the adapter and list view through the subclass factories, then fetches the info. The info
 * callback stores the info, hands it to the adapter, fills the replies and notifies
 * infoLoadListener. Reply pages come from the subclass's loadReplies for the current infoId,
 * either when the list asks through loadData or when refreshReplies reloads page 1. The callback
 * and setInfo keep info and infoId in step.
 */
package com.brarevio.infoflow.fragment;

import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ResponseBean;

import com.brarevio.infoflow.adapter.InfoDetailAdapter;
import com.brarevio.infoflow.viewholder.ReplyListener;
import com.brarevio.infoflow.models.InfoReplyVo;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.widget.LoadListView;

import java.util.List;

public abstract class InfoDetailFragment<Info extends InfoVo<Reply>, Reply extends InfoReplyVo> extends BaseFragment implements LoadListView.OnLoadDataListener {
    /**
     * This is 0 when the arguments carry no usable id, and setInfo changes it; every info and
     * reply request uses the current value.
     */
    protected int infoId;
    protected Info info;
    protected InfoDetailAdapter<Info, Reply> adapter;
    protected LoadListView<Reply> listView;
    protected ReplyListener<Reply> replyListener;
    protected InfoDetailFragment.InfoLoadListener<Info> infoLoadListener;
    /**
     * Read only through shouldLoadReplies; true makes handleInfo show the replies that came inside
     * the info rather than requesting page 1.
     */
    protected boolean repliesEnabled = true;

    @Override
    public void onFirstCreate() {
        // Order matters: the id must be set before loadInfo uses it, and initLayout must create
        // the adapter before the info callback writes to it.
        this.infoId = this.getInfoIdFromArguments();
        this.initLayout();
        this.loadInfo();
    }

    /**
     * Prefers the "id" key over "feedId" and parses the value's string form, so a stored Integer
     * 42 and a String "42" both give 42. No arguments, or neither key, gives 0, and a non-numeric
     * value throws NumberFormatException.
     */
    private int getInfoIdFromArguments() {
        if(this.getArguments() == null) {
            return 0;
        } else {
            Bundle args = this.getArguments();
            if(args.containsKey("id")) {
                return Integer.valueOf(args.get("id").toString()).intValue();
            } else {
                return args.containsKey("feedId")?Integer.valueOf(args.get("feedId").toString()).intValue():0;
            }
        }
    }

    @Override
    public void initLayout() {
        // The adapter is built first because the list view is given it right after; a
        // replyListener set before this point is copied in here, and later ones arrive through
        // setReplyListener.
        this.adapter = this.createAdapter();
        this.adapter.setReplyListener(this.replyListener);
        this.listView = this.createListView();
        this.listView.setAdapter(this.adapter);
        this.listView.setOnLoadDataListener(this);
    }

    @Override
    public void loadData(int pageIndex, ResponseCallback replyCallback) {
        this.loadReplies(this.infoId, pageIndex, replyCallback);
    }

    public void loadInfo() {
        this.fetchInfo(this.infoId, new ResponseCallback<Info>() {
            @Override
            public void onResponse(Info response) {
                handleInfo(response);
            }

            public void handleInfo(Info response) {
                InfoDetailFragment.this.info = response;
                InfoDetailFragment.this.adapter.setInfo(response);
                // Either show the replies delivered with the info or let the list load them
                if(InfoDetailFragment.this.shouldLoadReplies()) {
                    InfoDetailFragment.this.adapter.setItems(response.getPostReplies());
                } else {
                    InfoDetailFragment.this.refreshReplies();
                }

                if(InfoDetailFragment.this.infoLoadListener != null) {
                    InfoDetailFragment.this.infoLoadListener.onInfoLoaded(response);
                }

            }
        });
    }

    /**
     * Loads the first page of replies into this fragment's adapter. The list view's own refresh
     * pages only a BaseListAdapter, which this adapter is not (its adapter field stays null here).
     */
    public void refreshReplies() {
        this.loadData(1, new ResponseCallback<ResponseBean<List<Reply>>>() {
            @Override
            public void onResponse(ResponseBean<List<Reply>> page) {
                InfoDetailFragment.this.adapter.setItems(page.getResult());
            }
        });
    }

    public boolean shouldLoadReplies() {
        return this.repliesEnabled;
    }

    protected abstract InfoDetailAdapter<Info, Reply> createAdapter();

    protected abstract void loadReplies(int infoId, int pageIndex, ResponseCallback callback);

    protected abstract LoadListView<Reply> createListView();

    protected abstract void fetchInfo(int infoId, ResponseCallback callback);

    public void setInfoLoadListener(InfoDetailFragment.InfoLoadListener infoLoadListener) {
        this.infoLoadListener = infoLoadListener;
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
        if(this.adapter != null) {
            this.adapter.setReplyListener(replyListener);
        }

    }

    /**
     * Expects info to be set already, by the load callback or setInfo. It bumps the local count so
     * the adapter shows it at once, then reloads page 1 of replies.
     */
    public void addReply() {
        Info current = this.info;
        current.setReplyCnt(current.getReplyCnt() + 1);
        this.adapter.setInfo(this.info);
        this.refreshReplies();
    }

    public void removeReply() {
        Info current = this.info;
        // The count is decremented without a lower bound, so calling this at 0 gives -1.
        current.setReplyCnt(current.getReplyCnt() - 1);
        this.adapter.setInfo(this.info);
        this.refreshReplies();
    }

    public Info getInfo() {
        return this.info;
    }

    /**
     * Also moves infoId, so later reply pages load for this item; before initLayout the adapter is
     * null and only the fields change.
     */
    public void setInfo(Info info) {
        this.info = info;
        this.infoId = info.getId();
        if(this.adapter != null) {
            this.adapter.setInfo(info);
        }

    }

    /**
     * Any load request from the list restarts at page 1 through refreshReplies.
     */
    public void onLoadData() {
        this.refreshReplies();
    }

    public interface InfoLoadListener<T extends InfoVo> {
        void onInfoLoaded(T info);
    }
}
