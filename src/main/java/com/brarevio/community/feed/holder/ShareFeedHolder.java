/*
 * Feed row for shared links. The post's content string holds a JSON object whose fields fill a
 * share banner and the text above it. bindInfo runs the base binding first, then the banner and
 * text, then the group, and image binding is overridden to do nothing.
 */
package com.brarevio.community.feed.holder;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.infoflow.widget.InfoTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanlarex.router.AppRouter;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareFeedHolder extends FeedHolder {

    private InfoTextView contentView;
    private View shareBanner;
    private UWImageView shareHead;
    private TextView shareTitle;
    private TextView shareDesc;

    public ShareFeedHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_feed_share, parent, false));
        contentView = itemView.findViewById(R.id.tv_feed_content);
        shareBanner = itemView.findViewById(R.id.share_banner);
        shareHead = itemView.findViewById(R.id.feed_share_head);
        shareTitle = itemView.findViewById(R.id.feed_share_title);
        shareDesc = itemView.findViewById(R.id.feed_share_desc);
    }

    @Override
    protected void bindImage(String img, Point size) {
        // 分享类型不显示图片
    }

    @Override
    public void bindInfo(FeedVo feed) {
        super.bindInfo(feed);
        bindShareContent(feed);
        bindGroup(feed);
    }

    private void bindShareContent(FeedVo feed) {
        // A null feed or empty content hides both the text and the banner. If parsing fails, the
        // exception is printed and both views are hidden as well.
        if (feed != null && !TextUtils.isEmpty(feed.getContent())) {
            contentView.setVisibility(View.VISIBLE);
            shareBanner.setVisibility(View.VISIBLE);
            try {
                // For content {"content":"hi","title":"T","url":"u"}, the text shows hi, the
                // banner's title shows T, and a click opens u. optString returns an empty string
                // for a missing key, so absent fields show blank instead of throwing.
                JSONObject contentJson = new JSONObject(feed.getContent());
                bindShare(contentJson);
                contentView.setTextContent(contentJson.optString("content"));
                addTypeTag(contentView, feed);
            } catch (JSONException e) {
                e.printStackTrace();
                contentView.setVisibility(View.GONE);
                shareBanner.setVisibility(View.GONE);
            }
        } else {
            contentView.setVisibility(View.GONE);
            shareBanner.setVisibility(View.GONE);
        }
    }

    private void bindShare(JSONObject content) {
        // Loads imgUrl into the banner head with Glide, using the same default drawable as the
        // placeholder while loading and as the error image.
        Glide.with(context).load(content.optString("imgUrl"))
                .apply(new RequestOptions().placeholder(R.drawable.uw_default_image_bg)
                        .error(R.drawable.uw_default_image_bg))
                .into(shareHead);
        shareTitle.setText(content.optString("title"));
        String desc = content.optString("description");
        // The description row is hidden when empty so it takes no space, but its text is still
        // set, which clears any value left from a recycled row.
        shareDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        shareDesc.setText(desc);
        // The url is read once here and captured as final, so the listener opens the url from the
        // content this row was last bound to. It is passed to the router's openForResult together
        // with the constant 10086.
        final String shareUrl = content.optString("url");
        shareBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.getInstance().openForResult((Activity) context, shareUrl, 10086);
            }
        });
    }
}
