/*
 * Binds a feed item that carries a shared link. After the inherited bind, bindShare parses the
 * item's content string as a JSON object. Its content field fills the text view, which also gets
 * an info type tag. Its imgUrl, title, description and url fields fill a banner that opens url
 * through UrlRouter when tapped. Empty content or a JSONException hides both the text and the
 * banner. bindImage is overridden with an empty body, so an image bind call on this holder does
 * nothing.
 */
package com.brarevio.community.feed.viewholder;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.feed.model.FeedVo;
import com.brarevio.infoflow.widget.InfoTextView;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedShareHolder extends FeedItemHolder {

    private InfoTextView contentView;

    private View shareBanner;

    private UWImageView shareHead;

    private TextView shareTitle;
    private TextView shareDesc;

    public FeedShareHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_share, parent, false));
        contentView = (InfoTextView) itemView.findViewById(R.id.tv_feed_content);
        shareBanner = itemView.findViewById(R.id.share_banner);
        shareHead = (UWImageView) itemView.findViewById(R.id.feed_share_head);
        shareTitle = (TextView) itemView.findViewById(R.id.feed_share_title);
        shareDesc = (TextView) itemView.findViewById(R.id.feed_share_desc);
    }

    @Override
    public void bind(FeedVo vo) {
        super.bind(vo);
        bindShare(vo);
        // Group binding runs last, after the share content is in place.
        bindGroup(vo);
    }

    private void bindShare(FeedVo vo) {
        if (vo == null || TextUtils.isEmpty(vo.getContent())) {
            contentView.setVisibility(View.GONE);
            shareBanner.setVisibility(View.GONE);
            return;
        }
        contentView.setVisibility(View.VISIBLE);
        shareBanner.setVisibility(View.VISIBLE);
        // Both views are already VISIBLE here. If the JSON is malformed, the exception is logged
        // and both views are hidden.
        try {
            JSONObject json = new JSONObject(vo.getContent());
            // The banner is filled before the text, so a parse error on the constructor line skips
            // both steps.
            bindShareContent(json);

            contentView.setTextContent(json.optString("content"));
            addInfoTypeTag(contentView, vo);
        } catch (JSONException e) {
            e.printStackTrace();
            contentView.setVisibility(View.GONE);
            shareBanner.setVisibility(View.GONE);
        }
    }

    private void bindShareContent(JSONObject json) {
        // The same drawable serves as placeholder while loading and as error image, so an empty or
        // failing imgUrl still shows the default background.
        com.bumptech.glide.Glide.with(context)
                .load(json.optString("imgUrl"))
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.uw_default_image_bg)
                        .error(R.drawable.uw_default_image_bg))
                .into(shareHead);
        shareTitle.setText(json.optString("title"));
        String desc = json.optString("description");
        // optString gives an empty string for a missing key, so an absent description hides this
        // line instead of leaving a blank gap.
        shareDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        shareDesc.setText(desc);

        // Captured on each bind, so a recycled holder opens the link of the item it was last bound
        // to.
        final String url = json.optString("url");
        shareBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UrlRouter.getInstance().openUri((Activity) context, url, 10086);
            }
        });
    }

    @Override
    protected void bindImage(String imageUrl, Point padding){
    }
}
