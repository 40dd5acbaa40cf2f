/*
 * Detail-screen adapter for one FeedVo and its list of FeedReplyVo replies, built on
 * InfoRepliesAdapter. setInfo stores the feed in the inherited info field. Each reply holder gets
 * the stored reply-like listener when it is created. The listener setters must therefore run
 * before the RecyclerView creates holders, or those holders keep a null listener.
 */
package com.brarevio.community.feed.adapter;

import android.view.ViewGroup;

import com.brarevio.community.feed.model.FeedReplyVo;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.viewholder.FeedItemHolder;
import com.brarevio.community.feed.viewholder.FeedReplyHolder;
import com.brarevio.infoflow.adapter.InfoRepliesAdapter;
import com.brarevio.infoflow.viewholder.InfoReplyViewHolder;
import com.brarevio.infoflow.viewholder.InfoViewHolder;

public class FeedDetailAdapter extends InfoRepliesAdapter<FeedVo, FeedReplyVo> {

    /**
     * Kept so callers can register a feed-like listener. It is not read anywhere in this class.
     */
    private FeedItemHolder.FeedLikeListener actionListener;
    private FeedReplyHolder.ReplyLikeListener replyListener;

    /**
     * Only stores the feed. No notify call is made, so the caller has to trigger a redraw.
     */
    @Override
    public void setInfo(FeedVo feedVo) {
        this.info = feedVo;
    }

    public void setListener(FeedItemHolder.FeedLikeListener actionTypeVo) {
        this.actionListener = actionTypeVo;
    }

    /**
     * Overload chosen by argument type. Passing a ReplyLikeListener sets the listener given to
     * reply holders, not the feed listener.
     */
    public void setListener(FeedReplyHolder.ReplyLikeListener actionTypeVo) {
        this.replyListener = actionTypeVo;
    }

    @Override
    protected InfoViewHolder createInfoHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected InfoReplyViewHolder createReplyHolder(ViewGroup parent, int viewType) {
        // The listener is copied into the holder here, once. Changing replyListener later does not
        // reach holders that already exist.
        FeedReplyHolder holder = new FeedReplyHolder(parent);
        holder.setListener(replyListener);
        return holder;
    }

}
