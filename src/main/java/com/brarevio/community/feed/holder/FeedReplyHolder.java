/*
 * Binds a FeedReplyVo into a reply row inflated from item_feed_reply, reusing the feed action bar
 * with its message button hidden. Tapping the user opens that user's detail page. Tapping like
 * flips the selected state of the like text and icon, then passes the tapped view and the reply to
 * a ReplyLikeListener. Tapping reply goes to the inherited reply listener, or falls back to a
 * click on the whole row. Neither like nor reply taps are gated on login, and there is no shared
 * flag limiting like taps.
 */
package com.brarevio.community.feed.holder;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.config.BusinessUrl;
import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedReplyVo;
import com.brarevio.community.feed.widget.FeedUserView;
import com.brarevio.infoflow.holder.InfoReplyHolder;
import com.lanlarex.router.AppRouter;

public class FeedReplyHolder extends InfoReplyHolder<FeedReplyVo> {

    private FeedUserView feedUserView;
    private ImageView discussImage;
    private ImageView msgImage;
    private ImageView likeImage;
    private TextView likeText;

    private ReplyLikeListener likeListener;

    public FeedReplyHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_reply, parent, false));
        feedUserView = (FeedUserView) itemView.findViewById(R.id.feed_user);
        discussImage = (ImageView) itemView.findViewById(R.id.iv_feed_item_handler_discuzz_img);
        msgImage = (ImageView) itemView.findViewById(R.id.iv_feed_item_handler_msg_img);
        likeImage = (ImageView) itemView.findViewById(R.id.iv_feed_item_handler_like_img);
        likeText = (TextView) itemView.findViewById(R.id.tv_feed_item_handler_like);

        // The message button is hidden once at construction and never shown again.
        msgImage.setVisibility(View.GONE);
    }

    @Override
    public void bindInfo(FeedReplyVo info) {
        super.bindInfo(info);

        bindLike(info);
    }

    /**
     * The listener may be null, in which case like taps only toggle the views.
     */
    public void setReplyListener(ReplyLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    @Override
    protected void bindUser(final UserVo user, String identifier) {
        if (user == null) {
            return;
        }
        feedUserView.setUser(user);

        feedUserView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = BusinessUrl.BASE_URL + "user/userDetail?userId=" + user.getId();
                AppRouter.getInstance().openUrl((Activity) context, url);
            }
        });
    }

    protected void bindLike(final FeedReplyVo info) {
        // A like count of zero or below is shown as "0". Both views are selected only when isLiked
        // equals 1.
        likeText.setText(info.getLikedCnt() > 0 ? String.valueOf(info.getLikedCnt()) : "0");
        likeText.setSelected(info.getIsLiked() == 1);
        likeImage.setSelected(info.getIsLiked() == 1);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the views are toggled. The reply's like count and liked flag are left for
                // the listener to update.
                likeText.setSelected(!likeText.isSelected());
                likeImage.setSelected(!likeImage.isSelected());
                if (likeListener != null) {
                    likeListener.onLikeClick(v, info);
                }
            }
        };
        likeText.setOnClickListener(listener);
        likeImage.setOnClickListener(listener);
    }

    @Override
    protected void bindReplyCount(int replyCount) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a reply listener, the tap is forwarded as a click on the whole row.
                if (replyListener != null) {
                    replyListener.onReplyClick(null);
                } else {
                    itemView.performClick();
                }
            }
        };
        discussImage.setOnClickListener(listener);
        replyCountView.setOnClickListener(listener);

        // A count of zero or below is shown as "0".
        String text = replyCount > 0 ? String.valueOf(replyCount) : "0";
        replyCountView.setText(text);
    }

    public interface ReplyLikeListener {
        void onLikeClick(View v, FeedReplyVo info);
    }
}
