/*
 * Reply list for a feed post's detail screen, reusing the generic info-detail adapter with
 * feed-specific reply holders.
 */
package com.brarevio.community.feed.adapter;

import android.view.ViewGroup;

import com.brarevio.community.feed.holder.FeedHolder;
import com.brarevio.community.feed.holder.FeedReplyHolder;
import com.brarevio.community.feed.model.FeedReplyVo;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.infoflow.adapter.InfoDetailAdapter;
import com.brarevio.infoflow.holder.InfoHolder;
import com.brarevio.infoflow.holder.InfoReplyHolder;

public class FeedReplyAdapter extends InfoDetailAdapter<FeedVo,FeedReplyVo> {

    private FeedHolder.LikeListener likeListener;
    private FeedReplyHolder.ReplyLikeListener replyLikeListener;

    @Override
    public void setInfo(FeedVo info) {
        // Writes the post straight into the base class's info field.
        this.info=info;
    }

    public void setLikeListener(FeedHolder.LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setReplyLikeListener(FeedReplyHolder.ReplyLikeListener replyLikeListener) {
        this.replyLikeListener = replyLikeListener;
    }

    @Override
    protected InfoReplyHolder createReplyHolder(ViewGroup parent, int viewType) {
        // The reply like listener is attached only when a holder is created, so
        // setReplyLikeListener must be called before the list first lays out; holders created
        // earlier keep the old value.
        FeedReplyHolder replyHolder=new FeedReplyHolder(parent);
        replyHolder.setReplyListener(replyLikeListener);
        return replyHolder;
    }



    @Override
    protected InfoHolder createInfoHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
