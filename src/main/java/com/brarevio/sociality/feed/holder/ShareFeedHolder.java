/*
 * Binds a shared-link feed post whose content field holds a JSON object with "content", "imgUrl",
 * "title", "description" and "url" keys, parsed again on every bind. The text goes to the content
 * view, and the other keys fill a banner with a 55 dp thumbnail, a title and an optional
 * description. Tapping the banner opens the url through Router. Empty content or a parse failure
 * hides both the text and the banner.
 */
package com.brarevio.sociality.feed.holder;

import android.app.Activity;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lanlarex.www.utils.DensityUtils;
import cn.lanlarex.www.utils.imageloader.ImageLoader;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.infoflow.widget.InfoTextView;
import com.brarevio.sociality.R;
import com.brarevio.community.feed.model.FeedVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlarex.router.Router;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareFeedHolder extends FeedHolder {

    private InfoTextView contentView;
    private View bannerView;
    private UWImageView headImage;
    private TextView titleView;
    private TextView descView;

    public ShareFeedHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_feed_share_item, parent, false));
        contentView = (InfoTextView) itemView.findViewById(R.id.tv_feed_content);

        bannerView = itemView.findViewById(R.id.share_banner);

        headImage = (UWImageView) itemView.findViewById(R.id.feed_share_head);
        titleView = (TextView) itemView.findViewById(R.id.feed_share_title);
        descView = (TextView) itemView.findViewById(R.id.feed_share_desc);
    }

    @Override
    public void bindInfo(FeedVo feed) {
        super.bindInfo(feed);
        bindShare(feed);
    }

    private void bindShare(final FeedVo feed) {
        if (feed == null || TextUtils.isEmpty(feed.getContent())) {
            contentView.setVisibility(View.GONE);
            bannerView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.VISIBLE);
            bannerView.setVisibility(View.VISIBLE);
            // Only the JSONObject constructor can throw here; optString returns "" for a missing
            // key, so the two calls after it do not reach the catch block.
            JSONObject json = null;
            try {
                json = new JSONObject(feed.getContent());
                bindShareJson(json);
                contentView.setTextContent(json.optString("content"));
            } catch (JSONException e) {
                // A parse failure hides both views, even though they were made visible just above.
                e.printStackTrace();
                contentView.setVisibility(View.GONE);
                bannerView.setVisibility(View.GONE);
            }
        }
    }

    private void bindShareJson(JSONObject json) {

        // The thumbnail is square, 55 dp each way, converted to pixels so the sized URL asks for
        // an image that fits the view.
        int w = DensityUtils.dp2px(context, 55.0f);
        int h = DensityUtils.dp2px(context, 55.0f);
        ImageLoader.loadImage(context, headImage, ImageLoader.buildSizedUrl(json.optString("imgUrl"), w, h), R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg);
        titleView.setText(json.optString("title"));
        String desc = json.optString("description");
        // An absent key gives "", which hides the description line.
        descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        descView.setText(desc);

        // The url is captured per bind, so the handler opens the link of the post bound last; an
        // absent key gives "".
        final String url = json.optString("url");
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The cast needs the holder's context to be an Activity; any other context throws
                // ClassCastException on tap.
                Router.getInstance().openUrlForResult((Activity) context, url, 10086);
            }
        });
    }

    /**
     * The empty body means any base-class call to bindImage draws nothing in this row.
     */
    @Override
    protected void bindImage(String image, Point p) {

    }
}
