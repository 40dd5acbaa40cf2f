/*
 * Fills a post row in a RecyclerView. The constructor looks up the shared child views once. bind
 * stores the post, then fills user, time, image and reply count in turn through protected steps
 * that subclasses override. bindContent is a separate step for subclasses that show text content.
 * A ReplyListener has to be set before bind, because the reply-count click handler is attached
 * only when one is present at that moment.
 */
package com.brarevio.infoflow.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.preview.PreviewActivity;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseViewHolder;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.infoflow.InfoTextUtils;
import com.brarevio.infoflow.R;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.widget.InfoTextView;
import com.brarevio.infoflow.widget.InfoUserView;

import java.util.Date;

public class InfoViewHolder<T extends InfoVo> extends BaseViewHolder {
    protected Context context;
    protected InfoUserView userView;
    protected TextView timeView;
    protected UWImageView imageView;
    protected TextView replyCountView;

    protected ReplyListener replyListener;
    protected T info;


    /**
     * Passed on to the content text view by bindContent; it is true by default.
     */
    protected boolean contentLinesLimit = true;

    protected boolean isMaxLine = false;

    public InfoViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        userView = (InfoUserView) itemView.findViewById(R.id.info_user);
        timeView = (TextView) itemView.findViewById(R.id.info_time);
        imageView = (UWImageView) itemView.findViewById(R.id.info_image);
        replyCountView = (TextView) itemView.findViewById(R.id.info_discuzz);
    }

    public void setContentLinesLimit(boolean contentLinesLimit) {
        this.contentLinesLimit = contentLinesLimit;
    }

    public void setMaxLine(boolean maxLine) {
        this.isMaxLine = maxLine;
    }

    public void bind(T info) {
        // Stored first so that later steps and subclass overrides can read the current post.
        this.info = info;
        bindUser(info.getPostUser(), getUserTag());
        bindTime(info.getCreateAt());
        bindImage(info.getImgUrl(), getImageSize());
        bindReplyCount(info.getReplyCnt());
    }

    /**
     * A 100 dp square converted to pixels for this device, e.g. 300 × 300 px at a density of 3.0.
     * Subclasses override this to request another size.
     */
    protected Point getImageSize() {
        int w = DensityUtil.dip2px(context, 100);
        int h = DensityUtil.dip2px(context, 100);
        return new Point(w, h);
    }

    /**
     * No tag by default; the value is handed to InfoUserView.bind together with the user.
     */
    protected String getUserTag() {
        return null;
    }

    protected void bindUser(final UserVo user, String userTag) {
        // A null user leaves the user view and its click handler as they were.
        if (user == null) {
            return;
        }
        userView.bind(user, userTag);
        userView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The profile screen opens through the router, with the user id in the "uid"
                // extra.
                intent.putExtra("uid", user.getId());
                UrlRouter.getInstance().openLanlarex(context, "profile", intent);
            }
        });
    }

    protected void bindTime(Date time) {
        timeView.setText(InfoTextUtils.formatTime(time));
    }

    protected void bindContent(InfoTextView textView, InfoVo info) {
        textView.setContentLinesLimit(contentLinesLimit);
        textView.setTextContent(info);
        // Clicks on the text are forwarded to the whole row, so the row's own click handler runs
        // instead.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemView.performClick();
            }
        });
    }

    protected void bindImage(final String imageUrl, Point size) {
        // Rows are recycled, so the image view is hidden for a missing or empty URL and made
        // visible again otherwise.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        // The resized URL is what gets displayed, while the preview screen receives both the
        // original and the resized URL.
        final String resizedUrl = UWImageProcessor.uwReSize(imageUrl, size.x, size.y);
        UWImageProcessor.loadImage(context, imageView, resizedUrl, R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent preview = new Intent(context, PreviewActivity.class);
                PreviewActivity.prepareIntent(preview, imageView, imageUrl, resizedUrl);
                context.startActivity(preview);
            }
        });
    }

    protected void bindReplyCount(int replyCount) {
        // A count of zero shows the reply label instead of a number, e.g. 0 shows the label and 12
        // shows "12".
        String text = replyCount == 0 ? context.getString(R.string.info_detail_reply2) : String.valueOf(replyCount);
        replyCountView.setText(text);
        if (replyListener != null) {
            replyCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked again at click time. It receives null because a post
                    // row has no single reply to hand over.
                    if (replyListener != null) {
                        replyListener.onReplyClick(null);
                    } else {
                        itemView.performClick();
                    }
                }
            });
        }
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }
}
