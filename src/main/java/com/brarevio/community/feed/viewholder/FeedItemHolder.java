/*
 * Binds one FeedVo post into a feed row, or into the single holder of a detail screen, by
 * overriding the user, time, image and reply-count hooks of InfoViewHolder and adding message,
 * like and reply actions after the base bind. A post whose id is 0 or below is handled as not yet
 * published: its time slot becomes a delete link that drops it from FeedPostQueue, and its action
 * controls are disabled. Reply and like taps pass through runWithLogin, which uses the login
 * checker that each bind recreates from the holder's context. The static likeEnabled flag is
 * shared by every holder and blocks further like taps once one is accepted.
 */
package com.brarevio.community.feed.viewholder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.base.ActivityDelegateProvider;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.businessbase.utils.MentionHelper;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.CompanyVo;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.feed.widget.CenteredImageSpan;
import com.brarevio.community.feed.widget.FeedUserView;
import com.brarevio.community.feed.widget.MutiImageView;
import com.brarevio.infoflow.InfoTextUtils;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.viewholder.InfoViewHolder;
import com.brarevio.infoflow.widget.IconTextView;
import com.brarevio.infoflow.widget.InfoTextView;

import java.util.ArrayList;
import java.util.Date;

public class FeedItemHolder extends InfoViewHolder<FeedVo> {

    private boolean showUserTag = true;
    private boolean showGroup = true;
    private boolean showTypeIcon = true;
    /**
     * Rebuilt on every bind from the current context. While it is null, runWithLogin drops the
     * action.
     */
    private ActivityDelegateProvider.ActivityDelegate loginChecker;
    private FeedLikeListener likeListener;
    private View replyLayout, groupLayout, handleLayout;
    private TextView replyText1, replyText2, groupName, followText;
    private FeedUserView feedUserView;
    private ImageView discussIcon, msgIcon, likeIcon, recommendIcon;
    /**
     * Shared by all holders. An accepted like tap sets it to false, and from then on every holder
     * ignores like taps until something sets it true again.
     */
    public static boolean likeEnabled = true;
    private MutiImageView imageGrid;
    private TextView likeCount;
    private final TextView discussText;

    public FeedItemHolder(View itemView) {
        super(itemView);
        feedUserView = (FeedUserView) itemView.findViewById(R.id.feed_user);
        recommendIcon = itemView.findViewById(R.id.feed_item_recommend);
        replyLayout = itemView.findViewById(R.id.feed_item_reply_layout);
        replyText1 = itemView.findViewById(R.id.tv_feed_item_reply_1);
        replyText2 = itemView.findViewById(R.id.tv_feed_item_reply_2);

        discussIcon = itemView.findViewById(R.id.iv_feed_item_handler_discuzz_img);
        msgIcon = itemView.findViewById(R.id.iv_feed_item_handler_msg_img);
        likeIcon = itemView.findViewById(R.id.iv_feed_item_handler_like_img);
        likeCount = itemView.findViewById(R.id.tv_feed_item_handler_like);
        groupLayout = itemView.findViewById(R.id.feed_item_group_layout);
        groupName = itemView.findViewById(R.id.feed_item_group_name);
        imageGrid = itemView.findViewById(R.id.miv_feed_img);
        handleLayout = itemView.findViewById(R.id.ll_feed_item_handle);
        followText = itemView.findViewById(R.id.feed_item_follow);
        discussText = itemView.findViewById(R.id.info_discuzz);
    }

    public void setListener(FeedLikeListener listener) {
        likeListener = listener;
    }

    public void setShowUserTag(boolean showUserTag) {
        this.showUserTag = showUserTag;
    }

    public void setShowGroup(boolean showGroup) {
        this.showGroup = showGroup;
    }

    public void setShowTypeIcon(boolean showTypeIcon) {
        this.showTypeIcon = showTypeIcon;
    }

    // Settings for the single holder of the detail screen, applied to the views at once.
    public void setShowReplies(boolean showReplies) {
        // Passing true leaves the visibility unchanged. bind also hides the layout through
        // hideReplyLayout.
        if (!showReplies) replyLayout.setVisibility(View.GONE);
    }

    public void setShowLikes(boolean showLikes) {
        likeCount.setVisibility(showLikes ? View.VISIBLE : View.GONE);
    }

    public void setClickToDetail(boolean clickToDetail) {
        itemView.setClickable(clickToDetail);
    }

    public void setDetailMode(boolean detailMode) {
        // Detail mode lifts the line limit on the content, so the full text shows. List mode keeps
        // it.
        setContentLinesLimit(!detailMode);
    }

    public void setFeed(FeedVo feed) {
        bind(feed);
    }

    public void setShowTime(boolean showTime) {
        timeView.setVisibility(showTime ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bind(final FeedVo feed) {
        // This clears the stage names on the post user object itself, so that user never shows a
        // stage. The company branch of bindUser supplies its own stage instead.
        if (feed != null && feed.getPostUser() != null)
            feed.getPostUser().setWorkstageNames(null);
        // The context must be an Activity, or the cast throws ClassCastException.
        loginChecker = ActivityDelegateProvider.getInstance().create((Activity) context);
        super.bind(feed);
        hideReplyLayout(feed);
        bindMessageButton(feed);
        bindLikeState(feed);
        replyLayout.setEnabled(false);
        followText.setVisibility(View.GONE);
        // An id of 0 or below marks a post that is not yet published (see bindTime). Its reply,
        // message and like controls stay disabled.
        replyCountView.setEnabled(feed.getId() > 0);
        discussIcon.setEnabled(feed.getId() > 0);
        msgIcon.setEnabled(feed.getId() > 0);
        likeIcon.setEnabled(feed.getId() > 0);
        likeCount.setEnabled(feed.getId() > 0);
    }

    @Override
    protected void bindUser(final UserVo user, String color) {
        if (user == null)
            return;
        if (info.getPostOwnerType() == 2 && info.getPostCompany() != null) {
            ArrayList<String> stage = new ArrayList<>();
            stage.add(info.getPostCompany().getStageName());
            // A synthetic user carries the company's name, logo and single stage name, so
            // FeedUserView can render a company.
            final UserVo tu = new UserVo();
            tu.setRealname(info.getPostCompany().getName());
            tu.setHeadImageUrl(info.getPostCompany().getLogo());
            tu.setWorkstageNames(stage);
            feedUserView.setUser(tu);
            IconTextView tv = feedUserView.findViewById(R.id.tv_info_user_name);
            final CompanyVo companyVo = info.getPostCompany();
            tv.setText(companyVo.getName());
            tv.removeIcon(R.drawable.icon_feed_user_svip);
            tv.removeIcon(R.drawable.icon_feed_user_heart);
            tv.removeIcon(R.drawable.icon_feed_user_max);
            // Only authentication status 3 earns the company badge.
            if (companyVo.getAuthenticateStatus() == 3) {
                tv.addIcon(R.drawable.icon_company_auth, R.drawable.icon_company_auth);
            } else {
                tv.removeIcon(R.drawable.icon_company_auth);
            }
            feedUserView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // info is read when the click happens, so the click opens the item bound at
                    // that moment.
                    String url = UrlConstants.baseUrl + "market/companyDetail?id=" + info.getPostCompany().getId();
                    UrlRouter.getInstance().openUri(((Activity) context), url);
                }
            });
        } else if (info.getPostOwnerType() == 3) {
            IconTextView groupTv = feedUserView.findViewById(R.id.tv_info_user_name);
            groupTv.removeIcon(R.drawable.icon_company_auth);
            groupTv.removeIcon(R.drawable.icon_feed_user_max);
            groupTv.removeIcon(R.drawable.icon_feed_user_svip);
            groupTv.removeIcon(R.drawable.icon_feed_user_heart);
            feedUserView.setUser(user);
            feedUserView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(info.getGroupName()))
                        return;
                    UrlRouter.getInstance().openUri(((Activity) context), info.getGroupName());
                }
            });
        } else {
            IconTextView tv = feedUserView.findViewById(R.id.tv_info_user_name);
            tv.removeIcon(R.drawable.icon_company_auth);
            // isMember takes precedence over card type. For example, a member with card type 2
            // gets only the max icon. Card type 2 gets the svip icon, card type 1 gets the heart
            // icon, and any other value gets no badge.
            if (user.isMember()) {
                tv.addIcon(R.drawable.icon_feed_user_max, R.drawable.icon_feed_user_max);
                tv.removeIcon(R.drawable.icon_feed_user_svip);
                tv.removeIcon(R.drawable.icon_feed_user_heart);
            } else if (user.getMemberCardType() == 2) {
                tv.addIcon(R.drawable.icon_feed_user_svip, R.drawable.icon_feed_user_svip);
                tv.removeIcon(R.drawable.icon_feed_user_max);
                tv.removeIcon(R.drawable.icon_feed_user_heart);
            } else if (user.getMemberCardType() == 1) {
                tv.addIcon(R.drawable.icon_feed_user_heart, R.drawable.icon_feed_user_heart);
                tv.removeIcon(R.drawable.icon_feed_user_max);
                tv.removeIcon(R.drawable.icon_feed_user_svip);
            } else {
                tv.removeIcon(R.drawable.icon_feed_user_max);
                tv.removeIcon(R.drawable.icon_feed_user_svip);
                tv.removeIcon(R.drawable.icon_feed_user_heart);
            }
            feedUserView.setUser(user);
            feedUserView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UrlRouter.getInstance().openUri(((Activity) context),
                            UrlConstants.baseUrl + "user/userDetail?userId=" + user.getId());
                }
            });
        }
    }


    @Override
    protected void bindTime(Date date) {
        // A published post shows its formatted time, or an empty string for a null date, and
        // clears any delete listener left from an earlier bind of this recycled holder.
        if (this.info.getId() > 0) {
            timeView.setText(date == null ? "" : InfoTextUtils.formatTime(date));
            timeView.setTextColor(this.context.getResources().getColor(R.color.base_text_color_gray_light));
            timeView.setOnClickListener(null);
        } else {
            timeView.setText(R.string.info_unpost_delete);
            timeView.setTextColor(this.context.getResources().getColor(R.color.uw_text_color_blue));
            timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog();
                }
            });
        }
    }

    private void showDeleteDialog() {
        final FeedVo feed = this.info;
        new AlertDialog.Builder(this.context)
                .setTitle(R.string.info_unpost_delete_title)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the feed the holder held when the dialog opened.
                        FeedPostQueue.getInstance().removeFeed(feed);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create().show();
    }

    @Override
    protected void bindImage(String imgUrl, Point point) {
        if (info.getImgUrlList() == null || info.getImgUrlList().isEmpty()) {
            imageGrid.setVisibility(View.GONE);
        } else {
            imageGrid.setVisibility(View.VISIBLE);
            imageGrid.setImageUrls(info.getImgUrlList());
        }
    }

    @Override
    protected void bindReplyCount(final int replyCount) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply action runs only through the login check. With no reply listener set,
                // it falls back to a click on the whole row.
                runWithLogin(new LoginResultListener() {
                    @Override
                    public void loginResultListener() {
                        if (replyListener != null) {
                            replyListener.onReplyClick(null);
                        } else {
                            itemView.performClick();
                        }
                    }
                });

            }
        };
        discussIcon.setOnClickListener(listener);
        replyCountView.setOnClickListener(listener);
        // A negative count also shows "0".
        replyCountView.setText(replyCount > 0 ? String.valueOf(replyCount) : "0");
    }

    /**
     * Maps info types 4 through 9 to type icons and leaves every other type untagged. Nothing
     * happens when showTypeIcon is off.
     */
    protected void addInfoTypeTag(InfoTextView tv, InfoVo info) {
        if (!showTypeIcon)
            return;
        int icon = 0;
        switch (info.getInfoType()) {
            case 8:
                icon = R.drawable.icon_feed_type_ask;
                break;
            case 5:
                icon = R.drawable.icon_feed_type_service;
                break;
            case 9:
                icon = R.drawable.icon_feed_type_law;
                break;
            case 7:
                icon = R.drawable.icon_feed_type_second;
                break;

            case 4:
                icon = R.drawable.icon_feed_type_recruit;
                break;
            case 6:
                icon = R.drawable.icon_feed_type_lost;
                break;
        }
        if (icon == 0)
            return;
        TextView contentTv = tv.findViewById(R.id.tv_info_content);
        // The first two characters are replaced by the type icon
        SpannableString text = new SpannableString("标签  " + contentTv.getText());
        CenteredImageSpan imageSpan = new CenteredImageSpan(context, icon);
        // The span covers indices 0 and 1, the two placeholder characters. The two spaces after
        // them keep a gap between the icon and the content.
        text.setSpan(imageSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentTv.setText(text);
    }

    /**
     * Always hides the reply layout, whatever the post. Subclasses may override it.
     */
    protected void hideReplyLayout(FeedVo object) {
        replyLayout.setVisibility(View.GONE);
    }

    protected void bindGroup(final FeedVo feed) {
        // Layouts without the group views skip group binding entirely.
        if (groupName == null || groupLayout == null)
            return;
        // A group is shown only when it has both a non-empty name and a non-zero id.
        if (TextUtils.isEmpty(feed.getGroupName()) || feed.getGroupId() == 0) {
            groupLayout.setVisibility(View.GONE);
        } else {
            groupLayout.setVisibility(View.VISIBLE);
            groupName.setText(feed.getGroupName());
            // Inside an activity whose class name contains GroupMainActivity, the name gets no
            // click listener here, so it does not route to a group.
            if (context.getClass().getSimpleName().contains("GroupMainActivity"))
                return;
            groupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("id", feed.getGroupId());
                    UrlRouter.getInstance().openLanlarex(context, "group", intent);
                }
            });
        }
    }

    protected void bindMessageButton(final FeedVo feed) {
        msgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a display name of "A B" is encoded as "A%20B", so the title
                // survives as a single query parameter.
                String url = "conversation?targetUserId=" + feed.getPostUser().getId() +
                        "&title=" + Uri.encode(MentionHelper.getDisplayName(feed.getPostUser()));
                UrlRouter.getInstance().openLanlarex(context, url);
            }
        });
    }

    protected void bindLikeState(final FeedVo feed) {
        likeCount.setText(feed.getLikedCnt() > 0 ? String.valueOf(feed.getLikedCnt()) : "0");
        // An isLiked value of 1 means liked. Any other value shows as not liked.
        likeCount.setSelected(feed.getIsLiked() == 1);
        likeIcon.setSelected(feed.getIsLiked() == 1);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runWithLogin(new LoginResultListener() {
                    @Override
                    public void loginResultListener() {
                        if (!likeEnabled)
                            return;
                        likeEnabled = false;
                        // The views flip at once, before any result arrives. The count text is not
                        // changed here; the listener receives the count view.
                        likeCount.setSelected(!likeCount.isSelected());
                        likeIcon.setSelected(!likeIcon.isSelected());
                        if (likeListener != null)
                            likeListener.onLike(likeCount, feed, feed.getIsLiked() == 1 ? -1 : 1, position);
                    }
                });
            }
        };
        likeCount.setOnClickListener(listener);
        likeIcon.setOnClickListener(listener);
    }


    /**
     * Delegates to the login checker, which decides when or whether the listener runs. It does
     * nothing while the checker is null.
     */
    public void runWithLogin(LoginResultListener listener) {
        if (loginChecker != null) {
            loginChecker.checkLogin(listener);
        }
    }

    /**
     * likeCountInt is the +1 or -1 delta that bindLikeState computes. position is the holder
     * position at the time of the tap.
     */
    public interface FeedLikeListener {
        void onLike(TextView likeCount, FeedVo feed, int likeCountInt, int position);
    }
}
