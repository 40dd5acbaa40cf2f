/*
 * Binds one feed post to a list row: the base class binds the shared post content first, then this
 * class shows or hides the group label, sets the like count and icon, shows a recommend badge and
 * builds a line naming who liked the post. Taps on the group label and the like area go to a
 * FeedActionListener, which must be set before bindInfo for those handlers to be attached. A like
 * tap plays a 600 ms scale pulse on the icon, which disables the like area while it runs,
 * alongside a 500 ms timer. When the timer ends, the icon flips and the listener gets a +1 or -1
 * delta with the row position. Tapping the liked-users line opens LikeListActivity with those
 * users.
 */
package com.brarevio.sociality.feed.holder;

import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.MentionHelper;

import com.brarevio.infoflow.holder.InfoHolder;
import com.brarevio.sociality.R;
import com.brarevio.sociality.feed.LikeListActivity;
import com.brarevio.community.feed.model.FeedLikedVo;
import com.brarevio.community.feed.model.FeedVo;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class FeedHolder extends InfoHolder<FeedVo> {

    /**
     * Null until setActionListener is called; bindGroupName and bindLike attach click handlers
     * only when it is set at bind time.
     */
    private FeedActionListener actionListener;

    private TextView groupNameView;
    private View likeView;
    private ImageView likeIconView;
    private TextView likeTextView;
    private View replyView;
    private ImageView recommendIcon;
    private View dividerView;
    private boolean selected;
    /**
     * Starts true, so a feed with top == 1 shows the recommend icon unless a screen calls
     * setTopEnabled(false).
     */
    private boolean topEnabled = true;

    /**
     * Both animators scale likeIconView together for 600 ms, and only the X animator carries the
     * listener that toggles likeView.
     */
    private ObjectAnimator scaleXAnimator, scaleYAnimator;
    /**
     * Serves only as a timer: its end listener is replaced on every like tap in bindLike and runs
     * the icon swap and the listener callback.
     */
    private ValueAnimator likeAnimator;

    private TextView likeListView;

    public FeedHolder(View itemView) {
        super(itemView);

        groupNameView = (TextView) itemView.findViewById(R.id.feed_item_group_name);

        likeView = itemView.findViewById(R.id.feed_item_handler_like);
        likeIconView = (ImageView) itemView.findViewById(R.id.feed_item_handler_like_icon);
        likeTextView = (TextView) itemView.findViewById(R.id.feed_item_handler_like_text);
        replyView = itemView.findViewById(R.id.feed_item_handler_reply);
        recommendIcon = (ImageView) itemView.findViewById(R.id.feed_item_recommend);
        dividerView = itemView.findViewById(R.id.feed_item_divider);
        // bindLikedUsers null-checks this view, so a layout without feed_like_list still binds.
        likeListView = (TextView) itemView.findViewById(R.id.feed_like_list);
        // The animators are built once per holder and reused on every rebind, since they refer
        // only to this holder's views.
        initAnimators();
    }

    private void initAnimators() {
        // The keyframes 1.0, 1.5, 0.8, 1.0 give a pop and settle that ends at normal size, so the
        // next tap starts again from 1.0.
        scaleXAnimator = ObjectAnimator.ofFloat(likeIconView, "scaleX", 1.0f, 1.5f, 0.8f, 1.0f);
        scaleXAnimator.setDuration(600);

        scaleYAnimator = ObjectAnimator.ofFloat(likeIconView, "scaleY", 1.0f, 1.5f, 0.8f, 1.0f);
        scaleYAnimator.setDuration(600);

        likeAnimator = new ValueAnimator();
        // No update listener reads these values; only the end event at 500 ms matters, and it
        // fires while the 600 ms scale pulse is still running.
        likeAnimator.setObjectValues(new Object[]{0f, 1.0f});
        likeAnimator.setDuration(500);

        // Block further like clicks while the scale animation runs
        scaleXAnimator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

            }

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {
                if (likeView != null) {
                    likeView.setEnabled(false);
                }
            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
                if (likeView != null) {
                    likeView.setEnabled(true);
                }
            }
        });
    }

    public void setActionListener(FeedActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setTopEnabled(boolean topEnabled) {
        this.topEnabled = topEnabled;
    }

    @Override
    public void bindInfo(final FeedVo feed) {
        // Base content is bound first and the feed-specific parts after it; subclasses call this
        // method and then add their own parts.
        super.bindInfo(feed);
        bindGroupName(feed);
        bindLike(feed);
        bindRecommend(feed);
        bindLikedUsers(feed);
    }

    /**
     * The badge shows only when both hold, e.g. top == 1 after setTopEnabled(false) gives GONE.
     */
    protected void bindRecommend(FeedVo feed) {
        recommendIcon.setVisibility(feed.getTop() == 1
                && topEnabled ? View.VISIBLE : View.GONE);
    }

    protected void bindGroupName(final FeedVo feed) {
        // The label needs a non-empty name and a non-zero id, so id 0 hides it even when a name is
        // set.
        if (TextUtils.isEmpty(feed.getGroupName())
                || feed.getGroupId() == 0) {
            groupNameView.setVisibility(View.GONE);
        } else {
            groupNameView.setVisibility(View.VISIBLE);
            groupNameView.setText(feed.getGroupName());
            // With no listener set, no handler is attached here and the view keeps whatever
            // handler it already had.
            if (actionListener != null) {
                groupNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        actionListener.onGroupClick(feed.getGroupId());
                    }
                });
            }
        }
    }

    protected void bindLike(final FeedVo feed) {
        // A count of 0 shows the feed_like string in place of a number; a count of 12 shows "12".
        likeTextView.setText(feed.getLikedCnt()
                != 0 ? String.valueOf(feed.getLikedCnt())
                : context.getString(R.string.feed_like));

        // Only isLiked == 1 counts as liked; any other value shows the unliked icon.
        likeIconView.setBackgroundResource(feed.getIsLiked()
                == 1 ? R.drawable.feed_list_item_like_ed : R.drawable.feed_list_item_like);

        if (actionListener != null) {
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Drops the end listener from an earlier tap, so each timer end runs exactly
                    // one callback, for the feed bound now.
                    likeAnimator.removeAllListeners();
                    likeAnimator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
                        @Override
                        public void onAnimationCancel(com.nineoldandroids.animation.Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(com.nineoldandroids.animation.Animator animator) {

                        }

                        @Override
                        public void onAnimationStart(com.nineoldandroids.animation.Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(com.nineoldandroids.animation.Animator animator) {
                            // The icon is set to the opposite of the current isLiked; this code
                            // leaves the feed's isLiked unchanged.
                            likeIconView.setBackgroundResource(feed.getIsLiked() == 1 ? R.drawable.feed_list_item_like : R.drawable.feed_list_item_like_ed);
                            // The delta is read from the same unchanged flag: isLiked 1 gives -1
                            // (unlike) and anything else gives +1; position comes from the base
                            // holder.
                            actionListener.onLikeClick(likeIconView, likeTextView, feed, feed.getIsLiked() == 1 ? -1 : 1, position);
                        }
                    });
                    // All three animators start together; the scale pulse disables likeView on
                    // start, so no second tap can arrive until it ends at 600 ms.
                    scaleXAnimator.start();
                    scaleYAnimator.start();
                    likeAnimator.start();
                }
            });
        }
    }

    public void setDividerVisible(boolean isVisible) {
        dividerView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void bindLikedUsers(final FeedVo feed) {
        if (likeListView != null) {
            // A null feed or a null or empty like list hides the line.
            if (feed == null || feed.getPostLikeds() == null || feed.getPostLikeds().isEmpty()) {
                likeListView.setVisibility(View.GONE);
            } else {
                String text = "";
                // The template depends on the entry count: one name, two names, or two names plus
                // the total; a single null entry or null user leaves the text empty.
                if (feed.getPostLikeds().size() == 1) {
                    if (feed.getPostLikeds().get(0) == null || feed.getPostLikeds().get(0).getLikedUser() == null) {
                        text = "";
                    } else {
                        UserVo userVo = feed.getPostLikeds().get(0).getLikedUser();
                        text = context.getString(R.string.feed_detail_reply_text, MentionHelper.getDisplayName(userVo));
                    }
                } else if (feed.getPostLikeds().size() == 2) {
                    // In this branch a null entry becomes a null user passed on for display
                    // instead of being skipped.
                    UserVo userVo1 = feed.getPostLikeds().get(0) == null ? null : feed.getPostLikeds().get(0).getLikedUser();
                    UserVo userVo2 = feed.getPostLikeds().get(1) == null ? null : feed.getPostLikeds().get(1).getLikedUser();
                    text = context.getString(R.string.feed_detail_reply_text2, MentionHelper.getDisplayName(userVo1), MentionHelper.getDisplayName(userVo2));
                } else {
                    UserVo userVo1 = feed.getPostLikeds().get(0) == null ? null : feed.getPostLikeds().get(0).getLikedUser();
                    UserVo userVo2 = feed.getPostLikeds().get(1) == null ? null : feed.getPostLikeds().get(1).getLikedUser();
                    // The total includes the two named users; with 5 entries the text names
                    // entries 0 and 1 and passes "5".
                    text = context.getString(R.string.feed_detail_reply_text3, MentionHelper.getDisplayName(userVo1), MentionHelper.getDisplayName(userVo2), String.valueOf(feed.getPostLikeds().size()));
                }

                SpannableString spText = new SpannableString(text);
                likeListView.setText(spText);
                likeListView.setVisibility(View.VISIBLE);

                likeListView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Every entry's user is copied into the list; null entries and users are
                        // left out. It is sent under the extra key "UserVo", which the receiving
                        // screen must read with the same key.
                        Intent intent = new Intent(context, LikeListActivity.class);
                        ArrayList<UserVo> users = new ArrayList<UserVo>();
                        for (FeedLikedVo likedVo : feed.getPostLikeds()) {
                            if (likedVo != null && likedVo.getLikedUser() != null) {
                                users.add(likedVo.getLikedUser());
                            }
                        }
                        intent.putExtra("UserVo", users);
                        context.startActivity(intent);
                    }
                });
            }
        }
    }

    public void setChecked(boolean checked) {
        this.selected = checked;
    }

    /**
     * The int passed to onLikeClick is the +1 or -1 delta from bindLike, not a total; onGroupClick
     * receives the feed's group id.
     */
    public interface FeedActionListener {
        void onLikeClick(ImageView imageView, TextView textView, FeedVo feedVo, int likedCnt, int position);

        void onGroupClick(int id);
    }
}
