/*
 * Base holder for feed rows built on InfoHolder. It binds the top marker, up to two reply
 * previews, the image grid, the group name, and the message and like buttons. For feeds without a
 * positive id, it turns the time slot into a delete prompt. Subclasses inflate their own layout
 * and call bindInfo, which runs the parent's binding before these steps. Listeners and show flags
 * are read during binding, so they must be set before bindInfo to take effect.
 */
package com.brarevio.feed2.holder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlarex.businessbase.utils.MentionHelper;

import com.brarevio.feed2.R;
import com.brarevio.community.feed.post.FeedPostQueue;
import com.brarevio.feed2.widget.MutiImageView;
import com.brarevio.infoflow.InfoTextUtils;
import com.brarevio.infoflow.holder.InfoHolder;
import com.brarevio.infoflow.models.FindAtOrReplyVo;
import com.brarevio.infoflow.models.InfoReplyVo;
import com.brarevio.community.feed.model.FeedReplyVo;
import com.brarevio.community.feed.model.FeedVo;
import com.lanlarex.router.Router;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class FeedHolder extends InfoHolder<FeedVo> {

    private ImageView recommendIcon;//置顶标识

    private View replyLayout;
    private TextView replyOneView;
    private TextView replyTwoView;

    private MutiImageView imageGrid;

    private View groupLayout;
    private TextView groupNameView;

    private View handleLayout;
    private TextView messageView;
    private TextView likeView;

    /**
     * Read when bindLike runs, so a listener set after binding has no effect until the next bind.
     */
    private PostLikeListener likeListener;

    /**
     * Lets a screen suppress the top marker even for feeds whose top value is 1.
     */
    private boolean showTopIcon = true;
    /**
     * When false, the reply area stays hidden whatever replies the feed carries.
     */
    private boolean showReplies = true;

    /**
     * Callback for like taps: flag is -1 when the feed was liked at bind time and 1 otherwise, and
     * position is the holder's position field.
     */
    public interface PostLikeListener {
        void onLike(TextView v, FeedVo feed, int flag, int position);
    }

    public FeedHolder(View itemView) {
        super(itemView);
        recommendIcon = (ImageView) itemView.findViewById(R.id.feed_item_recommend);
        replyLayout = itemView.findViewById(R.id.feed_item_reply_layout);
        replyOneView = (TextView) itemView.findViewById(R.id.tv_feed_item_reply_1);
        replyTwoView = (TextView) itemView.findViewById(R.id.tv_feed_item_reply_2);

        messageView = (TextView) itemView.findViewById(R.id.tv_feed_item_handler_msg);
        likeView = (TextView) itemView.findViewById(R.id.tv_feed_item_handler_like);

        groupLayout = itemView.findViewById(R.id.feed_item_group_layout);
        groupNameView = (TextView) itemView.findViewById(R.id.feed_item_group_name);

        imageGrid = (MutiImageView) itemView.findViewById(R.id.miv_feed_img);

        handleLayout = itemView.findViewById(R.id.ll_feed_item_handle);

    }

    public void setLikeListener(PostLikeListener likeListener) {
        this.likeListener = likeListener;
    }

    public void setShowTopIcon(boolean showTopIcon) {
        this.showTopIcon = showTopIcon;
    }

    public void setShowReplies(boolean showReplies) {
        this.showReplies = showReplies;
    }

    /**
     * Hides or shows the bottom bar with the message and like buttons.
     */
    public void setShowBottom(boolean showBottom) {
        handleLayout.setVisibility(showBottom ? View.VISIBLE : View.GONE);
    }

    /**
     * The detail screen shows the whole content, without the line limit of the list rows.
     */
    public void setDetailMode(boolean detailMode) {
        setContentLinesLimit(!detailMode);
    }

    @Override
    public void bindInfo(final FeedVo data) {
        // The parent binding runs first; the steps below then fill the views this class owns.
        super.bindInfo(data);

        bindTopIcon(data);
        bindReplies(data);
        bindMessageClick(data);
        bindLike(data);

        // The reply area itself takes no clicks. A feed whose id is 0 or below also gets its user,
        // message and like views disabled.
        replyLayout.setEnabled(false);
        userView.setEnabled(data.getId() > 0);
        messageView.setEnabled(data.getId() > 0);
        likeView.setEnabled(data.getId() > 0);
    }

    @Override
    protected void bindTime(Date date) {
        // A positive id shows the formatted time in gray with no click; otherwise the slot becomes
        // a blue delete prompt. The listener is cleared in the first branch because a reused
        // holder may still carry the delete listener from an earlier row.
        if (info.getId() > 0) {
            timeView.setText(InfoTextUtils.formatTime(date));
            timeView.setTextColor(context.getResources().getColor(R.color.base_text_color_gray_light));
            timeView.setOnClickListener(null);
        } else {
            timeView.setText(R.string.info_unpost_delete);
            timeView.setTextColor(context.getResources().getColor(R.color.uw_text_color_blue));
            timeView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    showDeleteDialog();
                }
            });
        }
    }

    private void showDeleteDialog() {
        // Copied into a final local so the dialog acts on this feed even if the holder is rebound
        // to another row while the dialog is open.
        final FeedVo feed = info;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.info_unpost_delete_title)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        // Deletes the feed the holder held when the dialog opened.
                        FeedPostQueue.getInstance().removeFeed(feed);
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        if (dialog instanceof AlertDialog) {
            VdsAgent.showDialog(dialog);
            return;
        }
        dialog.show();
    }

    @Override
    protected void bindImage(String imageUrl, Point imageSize) {
        // The url and size parameters are not used. The grid is driven by the feed's image url
        // list and is hidden when that list is null or empty.
        if (info.getImgUrlList() == null || info.getImgUrlList().isEmpty()) {
            imageGrid.setVisibility(View.GONE);
        } else {
            imageGrid.setVisibility(View.VISIBLE);
            imageGrid.setImages(info.getImgUrlList());
        }
    }

    protected void bindGroup(final FeedVo data) {
        // Layouts without the group views skip this step entirely.
        if (groupNameView == null || groupLayout == null) {
            return;
        }
        // Both a non-empty name and a non-zero group id are needed; either missing hides the group
        // area.
        if (TextUtils.isEmpty(data.getGroupName()) || data.getGroupId() == 0) {
            groupLayout.setVisibility(View.GONE);
        } else {
            groupLayout.setVisibility(View.VISIBLE);
            groupNameView.setText(data.getGroupName());
            // When the host's class name contains GroupMainActivity, no click is attached, so
            // tapping the name does not route to a group page from there.
            if (!context.getClass().getSimpleName().contains("GroupMainActivity")) {
                groupNameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        Intent intent = new Intent();
                        // The router's group target receives the group id under the key id.
                        intent.putExtra("id", data.getGroupId());
                        Router.getInstance().jump(context, "group", intent);
                    }
                });
            }
        }
    }

    protected void bindTopIcon(FeedVo data) {
        // Shown only when top equals exactly 1 and the screen allows it; any other top value hides
        // it.
        recommendIcon.setVisibility(data.getTop() == 1 && showTopIcon ? View.VISIBLE : View.GONE);
    }

    protected void bindReplies(FeedVo data) {
        final List<FeedReplyVo> postReplies = data.getPostReplies();
        if (showReplies && postReplies != null && !postReplies.isEmpty()) {
            replyLayout.setVisibility(View.VISIBLE);

            bindReply(replyOneView, postReplies.get(0));
            // With exactly one reply, the second view is hidden through the null argument. Replies
            // past the second are never shown here.
            bindReply(replyTwoView, postReplies.size() >= 2 ? postReplies.get(1) : null);
        } else {
            replyLayout.setVisibility(View.GONE);
        }
    }

    private void bindReply(TextView textView, FeedReplyVo reply) {
        if (reply == null) {
            textView.setVisibility(View.GONE);
        } else {
            // A reply with neither a real name nor a reply user is hidden, since no name could
            // head the line.
            if (TextUtils.isEmpty(reply.getRealName()) && reply.getReplyUser() == null) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                // The real name wins over the reply user's user name. For example, an empty real
                // name, user name u1 and text hi give "u1：hi".
                textView.setText(String.format("%s：%s", TextUtils.isEmpty(reply.getRealName()) ? reply
                        .getReplyUser().getUserName() : reply.getRealName(), buildReplyText(reply)));
            }
        }
    }

    protected void bindMessageClick(final FeedVo data) {
        messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The display name is URI-encoded so spaces, & or = in it cannot break the query
                // string of the conversation route.
                String params = "conversation?targetUserId=" + data.getPostUser().getId() + "&title=" +
                        Uri.encode(MentionHelper.getDisplayName(data.getPostUser()));

                Router.getInstance().jump(context, params);
            }
        });
    }

    protected void bindLike(final FeedVo data) {
        // A count of 0 shows the like label instead of the digit.
        likeView.setText(data.getLikedCnt() == 0 ? context.getString(R.string
                .feed_like) : String.valueOf(data.getLikedCnt()));
        likeView.setSelected(data.getIsLiked() == 1);
        // The click listener is attached only when a listener was set before binding.
        if (likeListener != null) {
            likeView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The selected state flips at once as feedback. The flag sent comes from the
                    // data's liked state, not from the view, so it stays the same until the data
                    // changes.
                    likeView.setSelected(!likeView.isSelected());
                    likeListener.onLike(likeView, data, data.getIsLiked() == 1 ? -1 : 1, position);
                }
            });
        }
    }

    private String buildReplyText(InfoReplyVo reply) {
        // A ready span is used as plain text; only without one is the raw content rewritten below.
        SpannableString spannableString = reply.getContextSpan();
        if (spannableString != null) {
            return spannableString.toString();
        }
        String content = reply.getContent().trim();
        // Only the first reply mention is rewritten. Its markup is wrapped by the
        // info_detail_reply string, then the markup inside that text is replaced by the userName
        // parameter plus a full-width colon.
        if (reply.getContent().contains("replyUser")) {//回复
            ArrayList<FindAtOrReplyVo> arrayList = InfoTextUtils.findReplyMentions(content);
            if (arrayList != null && !arrayList.isEmpty()) {
                FindAtOrReplyVo vo = arrayList.get(0);
                String str = vo.getString();
                //去掉首尾各3个字符，得到参数串
                String atUIds = str.substring(3);
                String newCon = content.replace(vo.getString(), context.getString(R
                        .string.info_detail_reply, vo.getString()));
                String atUIds1 = atUIds.substring(0, atUIds.length() - 3);
                // parseParams turns the inner parameter string into a map, from which only
                // userName is read.
                HashMap<String, String> map = Router.getInstance().parseParams(atUIds1);
                String s = newCon.replace(vo.getString(), map.get("userName") + "：");
                content = s;
            }
        }

        // Unlike the reply case, every at-mention is rewritten, each pass working on the content
        // left by the previous one.
        if (reply.getContent().contains("atUser")) {//@
            ArrayList<FindAtOrReplyVo> atVos = InfoTextUtils.findAtMentions(content);
            if (atVos != null && !atVos.isEmpty()) {
                for (FindAtOrReplyVo vo : atVos) {
                    String str = vo.getString();
                    //去掉首尾各3个字符，得到参数串
                    String atUIds = str.substring(3);
                    String newCon = content.replace(vo.getString(), context.getString(R
                            .string.info_detail_at, vo.getString()));
                    String atUIds1 = atUIds.substring(0, atUIds.length() - 3);
                    HashMap<String, String> map = Router.getInstance().parseParams(atUIds1);
                    String s = newCon.replace(vo.getString(), map.get("userName"));
                    content = s;
                }
            }
        }
        // Collapses each run of two or more line breaks, with any whitespace between them, into
        // one break. For example, a, three breaks, b becomes a, one break, b, while a single break
        // stays.
        return content.replaceAll("(\r?\n(\\s*\r?\n))+", "\n");
    }

}
