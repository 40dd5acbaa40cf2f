/*
 * Binds one reply row: the base reply holder fills the shared reply fields, then this class sets
 * the like count text and the liked or unliked icon. Taps on either the count text or the icon
 * send the bound reply to FeedReplyListener. No animation or toggling happens here, so any state
 * change is left to the listener. The listener must be set before bindInfo for the handlers to be
 * attached.
 */
package com.brarevio.sociality.feed.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevio.infoflow.holder.InfoReplyHolder;
import com.brarevio.sociality.R;
import com.brarevio.community.feed.model.FeedReplyVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class FeedReplyHolder extends InfoReplyHolder<FeedReplyVo> {

    private FeedReplyListener listener;
    private TextView likeView;
    private ImageView likeIconView;

    public FeedReplyHolder(ViewGroup parent) {
        // attachToRoot is false, so the row gets the parent's layout params but is left for the
        // list to attach.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_reply_item
                , parent, false));
        likeView = (TextView) itemView.findViewById(R.id.feed_reply_like);
        likeIconView = (ImageView) itemView.findViewById(R.id.feed_reply_like_icon);
    }

    public void setListener(FeedReplyListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindInfo(FeedReplyVo vo) {
        super.bindInfo(vo);
        bindLike(vo);
    }

    protected void bindLike(final FeedReplyVo reply) {
        // The count is always put into the feed_reply_like string, including 0, unlike the feed
        // row's fallback label.
        likeView.setText(context.getString(R.string.feed_reply_like, reply.getLikedCnt()));
        // Only isLiked == 1 shows the liked icon.
        likeIconView.setBackgroundResource(reply.getIsLiked()
                == 1 ? R.drawable.feed_list_item_like_ed : R.drawable.feed_list_item_like);

        // With no listener, no handlers are attached on this bind.
        if (listener != null) {
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onReplyClick(reply);
                }
            });

            // The icon gets the same handler, so a tap on either view reports the same reply.
            likeIconView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    listener.onReplyClick(reply);
                }
            });
        }
    }

    public interface FeedReplyListener {
        void onReplyClick(FeedReplyVo reply);
    }
}
