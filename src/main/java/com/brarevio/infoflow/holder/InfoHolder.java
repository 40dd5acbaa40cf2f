/*
 * Binds one info item into a row: the poster's view, a formatted time, a resized thumbnail and a
 * reply count, each with its own click behaviour. bindInfo runs these steps in that order and
 * keeps the item in info. Subclasses change the subtitle, thumbnail size or reply count by
 * overriding the protected hooks, and call bindContent for their text view. Listeners and the
 * line-limit flag are read only while binding, so set them before bindInfo.
 */
package com.brarevio.infoflow.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.lanlarex.businessbase.preview.PreviewActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.recyclerview.BaseHolder;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.infoflow.InfoTextUtils;
import com.brarevio.infoflow.R;
import com.brarevio.infoflow.models.InfoVo;
import com.brarevio.infoflow.widget.InfoTextView;
import com.brarevio.infoflow.widget.InfoUserView;
import com.brarevio.infoflow.viewholder.ReplyListener;
import com.lanlarex.router.AppRouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Date;

public class InfoHolder<T extends InfoVo> extends BaseHolder {

    /**
     * Taken from the item view in the constructor and used for strings, pixel sizes, image loading
     * and starting the preview activity.
     */
    protected Context context;
    protected InfoUserView userView;
    protected TextView timeView;
    /**
     * Passed to a content view only inside bindContent, so changing it takes effect on the next
     * bind.
     */
    protected boolean contentLinesLimit = true;
    protected boolean fullText = false;
    protected UWImageView imageView;
    protected TextView replyCountView;
    protected ReplyListener replyListener;
    protected T info;

    public InfoHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        userView = (InfoUserView) itemView.findViewById(R.id.info_user);
        timeView = (TextView) itemView.findViewById(R.id.info_time);
        imageView = (UWImageView) itemView.findViewById(R.id.info_image);
        replyCountView = (TextView) itemView.findViewById(R.id.info_discuzz);
    }

    public void setContentLinesLimit(boolean contentLinesLimit) {
        this.contentLinesLimit = contentLinesLimit;
    }

    public void setFullText(boolean fullText) {
        this.fullText = fullText;
    }

    public void bindInfo(T info) {
        this.info = info;
        // The subtitle comes from getSubtitle, which returns null here and lets subclasses supply
        // one.
        bindUser(info.getPostUser(), getSubtitle());
        bindTime(info.getCreateAt());
        Point imageSize = getImageSize();
        bindImage(info.getImgUrl(), imageSize);
        bindReplyCount(info.getReplyCnt());
    }

    /**
     * A fixed 100 dp square converted to pixels for the screen density. The thumbnail URL is
     * resized to this size before loading.
     */
    protected Point getImageSize() {
        int width = DensityUtil.dip2px(context, 100.0F);
        int height = DensityUtil.dip2px(context, 100.0F);
        return new Point(width, height);
    }

    protected void bindUser(final UserVo user, String subtitle) {
        // With no user the view is hidden and its profile click is cleared.
        if (user == null) {
            userView.setVisibility(View.GONE);
            userView.setOnClickListener(null);
            return;
        }

        userView.setVisibility(View.VISIBLE);
        userView.bind(user, subtitle);
        // A tap routes to "profile" with the user's id under "uid". The user is the one captured
        // in this bind.
        userView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.putExtra("uid", user.getId());
                AppRouter.getInstance().route(context, "profile", intent);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    protected void bindTime(Date time) {
        timeView.setText(InfoTextUtils.formatTime(time));
    }

    protected void bindContent(InfoTextView contentView, InfoVo info) {
        contentView.setContentLinesLimit(contentLinesLimit);
        contentView.setTextContent(info);
        // Taps on the text are forwarded to the item view, so they run whatever click listener the
        // adapter set on the row.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                itemView.performClick();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    protected void bindImage(String imgUrl, Point imageSize) {
        // A null or empty URL hides the image view, and nothing is loaded.
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            // The row loads the resized copy, using the same default drawable while loading and on
            // error. The preview receives both the full URL and the small one.
            final String smallUrl = UWImageProcessor.uwReSize(imgUrl, imageSize.x, imageSize.y);
            UWImageProcessor.loadImage(context, imageView, smallUrl, R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg);
            final String finalImgUrl = imgUrl;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(context, PreviewActivity.class);
                    PreviewActivity.prepareIntent(intent, imageView, finalImgUrl, smallUrl);
                    context.startActivity(intent);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    protected void bindReplyCount(int count) {
        // A count of 0 shows a label string instead of "0"; any other count is shown as a number.
        replyCountView.setText(count == 0 ? context.getString(R.string.info_detail_reply2) : String.valueOf(count));
        // The click is attached only if a reply listener is already set at bind time, so
        // setReplyListener must come before bindInfo.
        if (replyListener != null) {
            replyCountView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    VdsAgent.onClick(this, v);
                    if (replyListener != null)
                        replyListener.onReplyClick(null);
                    else
                        itemView.performClick();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public void setReplyListener(ReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    /**
     * Null by default, so the user view gets no subtitle unless a subclass overrides this.
     */
    protected String getSubtitle() {
        return null;
    }
}
