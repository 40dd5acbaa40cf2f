/*
 * Binds a FeedVo into a feed list row. It overrides the InfoHolder steps that bind the user, time,
 * images and reply count, and adds its own like, message, group and type-tag bindings. bindInfo
 * clears the poster's workstage names and creates an activity delegate before it calls the
 * superclass bind, so login-gated taps sent through runAfterLogin have a delegate to check
 * against. Items whose id is zero or less are treated as not yet posted: their action controls are
 * disabled, and the time line becomes a delete prompt that removes the feed from FeedPostQueue. A
 * like tap flips the selected state locally and reports to a LikeListener, and a static canLike
 * flag then blocks further like taps until it is set back to true.
 */
package com.brarevio.community.feed.holder;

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
import cn.lanlarex.businessbase.config.BusinessUrl;
import cn.lanlarex.businessbase.utils.MentionHelper;
import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.community.R;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.community.feed.model.CompanyVo;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.community.feed.widget.FeedUserView;
import com.brarevio.community.feed.widget.MutiImageView;
import com.brarevio.community.feed.widget.CenteredImageSpan;
import com.brarevio.infoflow.holder.InfoHolder;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.widget.IconTextView;
import com.brarevio.infoflow.widget.InfoTextView;
import com.lanlarex.router.AppRouter;
import com.galnenia.urworkzkingutils.singleclick.SingleClick;

import java.util.ArrayList;
import java.util.Date;

public class FeedHolder extends InfoHolder<FeedVo> {

    private TextView replyText1;
    private TextView replyText2;
    private View replyLayout;
    private FeedUserView feedUserView;
    private ImageView recommendImage;
    private MutiImageView imageGrid;
    private View groupLayout;
    private TextView groupNameText;
    private ImageView discussImage;
    private ImageView msgImage;
    ImageView likeImage;
    TextView likeText;
    private View handleLayout;
    private TextView followText;
    /**
     * Recreated from the context activity on every bind. runAfterLogin drops the action while this
     * is null.
     */
    private ActivityDelegateProvider.ActivityDelegate bitmapCallback;
    private final TextView discussText;

    /**
     * All three flags default to true. Of them, only showTypeTag is read here, in addTypeTag.
     */
    private boolean showUserIcons = true;
    private boolean showGroup = true;
    private boolean showTypeTag = true;

    /**
     * Assigned through setReplyListener and called by the like click in bindLike.
     */
    LikeListener likeListener;

    /**
     * Static, so it is shared by every holder. A like tap clears it, and nothing in this class
     * sets it back to true.
     */
    public static boolean canLike = true;

    public FeedHolder(View itemView) {
        super(itemView);
        feedUserView = (FeedUserView) itemView.findViewById(R.id.feed_user);
        recommendImage = (ImageView) itemView.findViewById(R.id.feed_item_recommend);

        replyLayout = itemView.findViewById(R.id.feed_item_reply_layout);
        replyText1 = (TextView) itemView.findViewById(R.id.tv_feed_item_reply_1);
        replyText2 = (TextView) itemView.findViewById(R.id.tv_feed_item_reply_2);

        discussImage = (ImageView) itemView.findViewById(R.id.iv_feed_item_handler_discuzz_img);
        msgImage = (ImageView) itemView.findViewById(R.id.iv_feed_item_handler_msg_img);
        likeImage = (ImageView) itemView.findViewById(R.id.iv_feed_item_handler_like_img);
        likeText = (TextView) itemView.findViewById(R.id.tv_feed_item_handler_like);

        groupLayout = itemView.findViewById(R.id.feed_item_group_layout);
        groupNameText = (TextView) itemView.findViewById(R.id.feed_item_group_name);
        imageGrid = (MutiImageView) itemView.findViewById(R.id.miv_feed_img);
        handleLayout = itemView.findViewById(R.id.ll_feed_item_handle);
        followText = (TextView) itemView.findViewById(R.id.feed_item_follow);
        discussText = (TextView) itemView.findViewById(R.id.info_discuzz);

    }

    public void setReplyListener(LikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setShowUserIcons(boolean showUserIcons) {
        this.showUserIcons = showUserIcons;
    }

    public void setShowGroup(boolean showGroup) {
        this.showGroup = showGroup;
    }

    public void setShowTypeTag(boolean showTypeTag) {
        this.showTypeTag = showTypeTag;
    }

    @Override
    public void bindInfo(FeedVo info) {
        // Runs before the superclass bind, so that bind sees the poster without workstage names.
        if (info != null && info.getPostUser() != null) {
            info.getPostUser().setWorkstageNames(null);
        }
        // The holder's context must be an Activity, or this cast throws a ClassCastException.
        bitmapCallback = ActivityDelegateProvider.getInstance().create((Activity) context);
        super.bindInfo(info);
        hideReplyLayout(info);

        bindMessageButton(info);

        bindLike(info);
        // Runs after bindLike, so it overrides any enabled state set on the reply layout during
        // binding.
        replyLayout.setEnabled(false);

        followText.setVisibility(View.GONE);

        // An id above zero marks a posted feed. Unposted ones, with an id of 0 or below, get all
        // the reply, message and like controls disabled.
        replyCountView.setEnabled(info.getId() > 0);
        discussImage.setEnabled(info.getId() > 0);
        msgImage.setEnabled(info.getId() > 0);
        likeImage.setEnabled(info.getId() > 0);
        likeText.setEnabled(info.getId() > 0);
    }

    @Override
    protected void bindUser(final UserVo u, String identifier) {
        // A null user returns early and leaves the user view as it was last bound.
        if (u == null) {
            return;
        }

        // For owner type 2 with a company attached, the company's name, logo and stage name are
        // packed into a new UserVo, so the same FeedUserView can draw the company.
        if (info.getPostOwnerType() == 2 && info.getPostCompany() != null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(info.getPostCompany().getStageName());
            UserVo userVo = new UserVo();
            userVo.setRealname(info.getPostCompany().getName());
            userVo.setHeadImageUrl(info.getPostCompany().getLogo());
            userVo.setWorkstageNames(list);
            feedUserView.setUser(userVo);

            IconTextView tv_info_user_name = (IconTextView) feedUserView.findViewById(R.id.tv_info_user_name);
            CompanyVo company = info.getPostCompany();
            tv_info_user_name.setText(company.getName());
            // Member icons are removed because row views are reused and may still carry icons from
            // an earlier user.
            tv_info_user_name.removeIcon(R.drawable.icon_feed_user_max);
            tv_info_user_name.removeIcon(R.drawable.icon_feed_user_svip);
            tv_info_user_name.removeIcon(R.drawable.icon_feed_user_heart);
            // The company auth icon is shown only when the authenticate status is exactly 3. Any
            // other value removes it.
            if (company.getAuthenticateStatus() == 3) {
                tv_info_user_name.addIcon(R.drawable.icon_company_auth, R.drawable.icon_company_auth);
            } else {
                tv_info_user_name.removeIcon(R.drawable.icon_company_auth);
            }

            feedUserView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The company id is read from info when the tap happens, not when the row is
                    // bound.
                    String url = BusinessUrl.BASE_URL + "market/companyDetail?id=" + info.getPostCompany().getId();
                    AppRouter.getInstance().openUrl((Activity) context, url);
                }
            });
        } else if (info.getPostOwnerType() == 3) {
            IconTextView groupTv = (IconTextView) feedUserView.findViewById(R.id.tv_info_user_name);
            groupTv.removeIcon(R.drawable.icon_company_auth);
            groupTv.removeIcon(R.drawable.icon_feed_user_max);
            groupTv.removeIcon(R.drawable.icon_feed_user_svip);
            groupTv.removeIcon(R.drawable.icon_feed_user_heart);
            feedUserView.setUser(u);
            feedUserView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(info.getGroupName())) {
                        return;
                    }
                    AppRouter.getInstance().openUrl((Activity) context, info.getGroupName());
                }
            });
        } else {
            // For a personal poster, the member flag takes precedence over the card type. Card
            // type 2 gets the svip icon, card type 1 gets the heart icon, and any other value gets
            // no badge. Each branch removes the other two icons so that recycled views stay
            // consistent.
            IconTextView tv_info_user_name = (IconTextView) feedUserView.findViewById(R.id.tv_info_user_name);
            tv_info_user_name.removeIcon(R.drawable.icon_company_auth);
            if (u.isMember()) {
                tv_info_user_name.addIcon(R.drawable.icon_feed_user_max, R.drawable.icon_feed_user_max);
                tv_info_user_name.removeIcon(R.drawable.icon_feed_user_svip);
                tv_info_user_name.removeIcon(R.drawable.icon_feed_user_heart);
            } else if (u.getMemberCardType() == 2) {
                tv_info_user_name.addIcon(R.drawable.icon_feed_user_svip, R.drawable.icon_feed_user_svip);
                tv_info_user_name.removeIcon(R.drawable.icon_feed_user_max);
                tv_info_user_name.removeIcon(R.drawable.icon_feed_user_heart);
            } else if (u.getMemberCardType() == 1) {
                tv_info_user_name.addIcon(R.drawable.icon_feed_user_heart, R.drawable.icon_feed_user_heart);
                tv_info_user_name.removeIcon(R.drawable.icon_feed_user_max);
                tv_info_user_name.removeIcon(R.drawable.icon_feed_user_svip);
            } else {
                tv_info_user_name.removeIcon(R.drawable.icon_feed_user_max);
                tv_info_user_name.removeIcon(R.drawable.icon_feed_user_svip);
                tv_info_user_name.removeIcon(R.drawable.icon_feed_user_heart);
            }

            feedUserView.setUser(u);
            feedUserView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = BusinessUrl.BASE_URL + "user/userDetail?userId=" + u.getId();
                    AppRouter.getInstance().openUrl((Activity) context, url);
                }
            });
        }
    }

    @Override
    protected void bindTime(Date date) {
        // A posted feed shows its formatted time in gray, or an empty string when the date is
        // null. The click listener is cleared so that a recycled row does not keep the delete
        // prompt.
        if (info.getId() > 0) {
            timeView.setText(date == null ? "" : com.brarevio.infoflow.InfoTextUtils.formatTime(date));
            timeView.setTextColor(context.getResources().getColor(R.color.base_text_color_gray_light));
            timeView.setOnClickListener(null);
        } else {
            timeView.setText(R.string.info_unpost_delete);
            timeView.setTextColor(context.getResources().getColor(R.color.uw_text_color_blue));
            timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog();
                }
            });
        }
    }

    private void showDeleteDialog() {
        // Copied into a final local because the anonymous dialog listener can only capture an
        // effectively final reference.
        final FeedVo feed = info;
        AlertDialog deleteDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.info_unpost_delete_title)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletes the feed the holder held when the dialog opened.
                        FeedPostQueue.getInstance().removeFeed(feed);
                    }
                }).setNegativeButton(R.string.cancel, null)
                .create();
        deleteDialog.show();
    }

    @Override
    protected void bindImage(String identifier, Point size) {
        // A null or empty image list hides the grid completely.
        if (info.getImgUrlList() == null || info.getImgUrlList().isEmpty()) {
            imageGrid.setVisibility(View.GONE);
            return;
        }
        imageGrid.setVisibility(View.VISIBLE);
        imageGrid.setImageUrls(info.getImgUrlList());
    }

    @Override
    protected void bindReplyCount(int replyCount) {
        // The tap is gated on login. After login it goes to the inherited replyListener, or, when
        // there is none, to a click on the whole row.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                runAfterLogin(new LoginResultListener() {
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
        discussImage.setOnClickListener(listener);
        replyCountView.setOnClickListener(listener);

        // A count of zero or below is shown as "0".
        String text = replyCount > 0 ? String.valueOf(replyCount) : "0";
        replyCountView.setText(text);
    }

    /**
     * Info types 4 to 9 each map to a type icon. Any other type, or showTypeTag being false,
     * leaves the content text unchanged.
     */
    protected void addTypeTag(InfoTextView tagTextView, InfoVo info) {
        if (!showTypeTag) {
            return;
        }
        int drawableRes = 0;
        switch (info.getInfoType()) {
            case 4:
                drawableRes = R.drawable.icon_feed_type_recruit;
                break;
            case 5:
                drawableRes = R.drawable.icon_feed_type_service;
                break;
            case 6:
                drawableRes = R.drawable.icon_feed_type_lost;
                break;
            case 7:
                drawableRes = R.drawable.icon_feed_type_second;
                break;
            case 8:
                drawableRes = R.drawable.icon_feed_type_ask;
                break;
            case 9:
                drawableRes = R.drawable.icon_feed_type_law;
                break;
        }

        if (drawableRes == 0) {
            return;
        }

        TextView contentTextView = (TextView) tagTextView.findViewById(R.id.tv_info_content);
        // The two leading characters become the icon and the two spaces separate it from the text.
        // For example, content "Hi" becomes the prefix plus "Hi", and the span covers indexes 0
        // and 1.
        String text = "标签  " + contentTextView.getText();
        SpannableString spannableString = new SpannableString(text);
        // The first two characters are drawn as the type icon
        spannableString.setSpan(new CenteredImageSpan(context, drawableRes),
                0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentTextView.setText(spannableString);
    }

    protected void hideReplyLayout(FeedVo info) {
        replyLayout.setVisibility(View.GONE);
    }

    protected void bindGroup(final FeedVo info) {
        // Returns early when the layout has no group views.
        if (groupNameText == null || groupLayout == null) {
            return;
        }
        // A group needs both a non-empty name and a nonzero id. Otherwise the group row is hidden.
        if (TextUtils.isEmpty(info.getGroupName()) || info.getGroupId() == 0) {
            groupLayout.setVisibility(View.GONE);
            return;
        }
        groupLayout.setVisibility(View.VISIBLE);

        groupNameText.setText(info.getGroupName());
        // When the context activity's class simple name contains GroupMainActivity, no click
        // listener is attached to the group name.
        if (context.getClass().getSimpleName().contains("GroupMainActivity")) {
            return;
        }
        groupNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The group id is passed as the "id" extra to the "group" route.
                Intent intent = new Intent();
                intent.putExtra("id", info.getGroupId());
                AppRouter.getInstance().openRouteWithIntent(context, "group", intent);
            }
        });
    }

    protected void bindMessageButton(final FeedVo info) {
        // The post user is read from info at tap time, so it must be non-null when the button is
        // tapped.
        msgImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target user id and the URL-encoded formatted name are appended to the route.
                String param = "conversation?targetUserId=" + info.getPostUser().getId() + "&" + "title=" + Uri.encode(MentionHelper.getDisplayName(info.getPostUser()));
                AppRouter.getInstance().openRoute(context, param);
            }
        });
    }

    protected void bindLike(final FeedVo info) {
        // A like count of zero or below is shown as "0". Both views are selected only when isLiked
        // equals 1.
        likeText.setText(info.getLikedCnt() > 0 ? String.valueOf(info.getLikedCnt()) : "0");
        likeText.setSelected(info.getIsLiked() == 1);
        likeImage.setSelected(info.getIsLiked() == 1);

        View.OnClickListener listener = new View.OnClickListener() {
            @SingleClick(1000)
            @Override
            public void onClick(View v) {
                runAfterLogin(new LoginResultListener() {
                    @Override
                    public void loginResultListener() {
                        // Only the first like tap goes through, because canLike is static and is
                        // not restored here. Later taps on any holder do nothing until it is set
                        // back to true.
                        if (canLike) {
                            canLike = false;
                            // The views are toggled, but info.getIsLiked() is not changed here.
                            likeText.setSelected(!likeText.isSelected());
                            likeImage.setSelected(!likeImage.isSelected());
                            if (likeListener != null) {
                                // The change is worked out from the bound info. An isLiked of 1
                                // passes -1 as an unlike, and any other value passes 1 as a like.
                                likeListener.onLikeChanged(likeText, info, (info.getIsLiked() == 1 ? -1 : 1), position);
                            }
                        }
                    }
                });
            }
        };
        likeText.setOnClickListener(listener);
        likeImage.setOnClickListener(listener);
    }

    /**
     * When no delegate exists, the listener is never run and the action is silently dropped.
     */
    public void runAfterLogin(LoginResultListener loginListener) {
        if (bitmapCallback != null) {
            bitmapCallback.checkLogin(loginListener);
        }
    }

    /**
     * The isLiked argument is the +1 or -1 change computed in bindLike, not a stored flag.
     */
    public interface LikeListener {
        void onLikeChanged(TextView v, FeedVo info, int isLiked, int position);
    }
}
