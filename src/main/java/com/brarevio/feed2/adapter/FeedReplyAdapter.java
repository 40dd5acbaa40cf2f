/*
 * Feed reply list built on InfoDetailAdapter. setInfo only stores the post and does not refresh.
 * Each created reply row is a FeedReplyHolder that carries the reply like listener.
 */
package com.brarevio.feed2.adapter;

import android.view.ViewGroup;

import com.brarevio.feed2.holder.FeedHolder;
import com.brarevio.feed2.holder.FeedReplyHolder;
import com.brarevio.infoflow.adapter.InfoDetailAdapter;
import com.brarevio.infoflow.holder.InfoHolder;
import com.brarevio.infoflow.holder.InfoReplyHolder;
import com.brarevio.community.feed.model.FeedReplyVo;
import com.brarevio.community.feed.model.FeedVo;

/**
 * 动态评论adapter
 *
 */
public class FeedReplyAdapter extends InfoDetailAdapter<FeedVo,FeedReplyVo> {

    private FeedHolder.PostLikeListener holderListener;
    private FeedReplyHolder.ReplyLikeListener replyListener;

    @Override
    public void setInfo(FeedVo info) {
        // No refresh is triggered, so rows show the new post only after a later notify.
        this.info = info;
    }

    public void setHolderListener(FeedHolder.PostLikeListener holderListener) {
        this.holderListener = holderListener;
    }

    public void setReplyListener(FeedReplyHolder.ReplyLikeListener replyListener) {
        this.replyListener = replyListener;
    }


    @Override
    protected InfoHolder createInfoHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected InfoReplyHolder createReplyHolder(ViewGroup parent, int viewType) {
        FeedReplyHolder holder = new FeedReplyHolder(parent);
        // The listener is attached at creation, so setReplyListener must be called before rows are
        // created for it to reach them.
        holder.setLikeListener(replyListener);
        return holder;
    }

}
