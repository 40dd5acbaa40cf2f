/*
 * Holder for one reply in a feed's reply list. It inflates the reply row, hides the message
 * button, runs the parent's reply binding and then adds a like count with an optional tap
 * callback. The user is bound without workstage names.
 */
package com.brarevio.feed2.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.feed2.R;
import com.brarevio.infoflow.holder.InfoReplyHolder;
import com.brarevio.community.feed.model.FeedReplyVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class FeedReplyHolder extends InfoReplyHolder<FeedReplyVo> {

    private TextView likeView;

    private ReplyLikeListener likeListener;

    public FeedReplyHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.feed2_item_feed_reply, parent,
                false));

        // The reply row shares the handler views of the feed row, but only the like button is
        // used.
        itemView.findViewById(R.id.tv_feed_item_handler_msg).setVisibility(View.GONE);

        likeView = (TextView) itemView.findViewById(R.id.tv_feed_item_handler_like);
    }

    public void setLikeListener(ReplyLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public void bindInfo(FeedReplyVo info) {
        super.bindInfo(info);
        bindLike(info);
    }

    @Override
    protected void bindUser(UserVo user, String userName) {
        // Clears the names on the passed user object itself, so the change also stays in the
        // reply's data.
        user.setWorkstageNames(null);
        super.bindUser(user, userName);
    }

    public interface ReplyLikeListener {
        void onLike(FeedReplyVo reply);
    }

    protected void bindLike(final FeedReplyVo reply) {
        // A count of 0 shows the like label in place of the number.
        likeView.setText(reply.getLikedCnt() == 0 ? context.getString(R.string.feed_like) : String
                .valueOf(reply.getLikedCnt()));
        likeView.setSelected(reply.getIsLiked() == 1);
        // Attached only if setLikeListener ran before binding.
        if (likeListener != null) {
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Unlike the feed row, the selected state is not flipped here; the listener
                    // owns the whole update.
                    likeListener.onLike(reply);
                }
            });
        }
    }

}
