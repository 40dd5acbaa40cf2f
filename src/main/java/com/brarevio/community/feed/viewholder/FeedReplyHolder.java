/*
 * Binds one FeedReplyVo into a reply row inflated from item_feed_reply: the base
 * InfoReplyViewHolder binds first, then the like controls are set. The author header opens the
 * user's detail page, and the message icon is hidden for replies. Unlike FeedItemHolder, reply and
 * like taps here have no login check and no shared like flag.
 */
package com.brarevio.community.feed.viewholder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedReplyVo;
import com.brarevio.community.feed.widget.FeedUserView;
import com.brarevio.infoflow.viewholder.InfoReplyViewHolder;

public class FeedReplyHolder extends InfoReplyViewHolder<FeedReplyVo> {

    private ImageView discussIcon, msgIcon, likeIcon;
    private FeedUserView feedUserView;
    private TextView likeCount;
    private ReplyLikeListener likeListener;

    public FeedReplyHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_reply, parent, false));
        feedUserView = (FeedUserView) itemView.findViewById(R.id.feed_user);
        discussIcon = (ImageView) itemView.findViewById(R.id.iv_feed_item_handler_discuzz_img);
        msgIcon = (ImageView) itemView.findViewById(R.id.iv_feed_item_handler_msg_img);
        likeIcon = (ImageView) itemView.findViewById(R.id.iv_feed_item_handler_like_img);
        likeCount = (TextView) itemView.findViewById(R.id.tv_feed_item_handler_like);
        // Replies offer no message action, so the icon is hidden once, at construction.
        msgIcon.setVisibility(View.GONE);
    }

    public void setListener(ReplyLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    public void bind(FeedReplyVo info) {
        super.bind(info);
        bindLike(info);
    }

    @Override
    protected void bindUser(final UserVo user, String color) {
        if (user == null)
            return;
        feedUserView.setUser(user);
        feedUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = UrlConstants.baseUrl + "user/userDetail?userId=" + user.getId();
                UrlRouter.getInstance().openUri(((Activity) context), url);
            }
        });
    }

    /**
     * The like views toggle at once. The listener receives only the tapped view and the reply,
     * whose isLiked is unchanged here, so the listener must work out the direction itself.
     */
    protected void bindLike(final FeedReplyVo feed) {
        likeCount.setText(feed.getLikedCnt() > 0 ? String.valueOf(feed.getLikedCnt()) : "0");
        likeCount.setSelected(feed.getIsLiked() == 1);
        likeIcon.setSelected(feed.getIsLiked() == 1);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeCount.setSelected(!likeCount.isSelected());
                likeIcon.setSelected(!likeIcon.isSelected());
                if (likeListener != null)
                    likeListener.onReplyLike(v, feed);
            }
        };
        likeCount.setOnClickListener(listener);
        likeIcon.setOnClickListener(listener);
    }


    @Override
    protected void bindReplyCount(int replyCount) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no reply listener set, the tap falls back to a click on the whole row.
                if (replyListener != null) {
                    replyListener.onReplyClick(null);
                } else {
                    itemView.performClick();
                }
            }
        };
        discussIcon.setOnClickListener(listener);
        replyCountView.setOnClickListener(listener);
        // Counts of zero or below show as "0".
        replyCountView.setText(replyCount > 0 ? String.valueOf(replyCount) : "0");
    }


    public interface ReplyLikeListener {
        void onReplyLike(View view, FeedReplyVo item);
    }
}
