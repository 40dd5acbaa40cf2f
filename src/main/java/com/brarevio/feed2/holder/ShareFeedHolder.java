/*
 * Binds a feed row for a post whose content is a JSON description of a shared link. The
 * constructor inflates the row and caches its views, and bindInfo runs the base binding, then
 * showContent and bindGroup. showContent parses the content and passes it to loadShareInfo, which
 * fills a banner with a thumbnail, a title and an optional description, and makes a banner click
 * open the link's url through Router.
 */
package com.brarevio.feed2.holder;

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

import com.brarevio.feed2.R;
import com.brarevio.infoflow.widget.InfoTextView;
import com.brarevio.community.feed.model.FeedVo;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lanlarex.router.Router;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareFeedHolder extends FeedHolder {

    private InfoTextView contentText;
    private View banner;
    private UWImageView headImage;
    private TextView titleView, descView;

    /**
     * The row is inflated with attachToRoot false, so it is not added to parent here; the list
     * adds it when the holder is shown.
     */
    public ShareFeedHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.feed2_item_feed_share, parent, false));
        contentText = (InfoTextView) itemView.findViewById(R.id.tv_feed_content);
        banner = itemView.findViewById(R.id.share_banner);
        headImage = (UWImageView) itemView.findViewById(R.id.feed_share_head);
        titleView = (TextView) itemView.findViewById(R.id.feed_share_title);
        descView = (TextView) itemView.findViewById(R.id.feed_share_desc);
    }

    @Override
    public void bindInfo(FeedVo vo) {
        // The base binding runs first, so the share-specific views are set after it.
        super.bindInfo(vo);
        showContent(vo);
        bindGroup(vo);
    }

    private void showContent(FeedVo vo) {
        // Both views are hidden when there is no content and shown before parsing; a JSONException
        // hides them again, so malformed content leaves neither visible.
        if (vo == null || TextUtils.isEmpty(vo.getContent())){
            contentText.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
            return;
        }else{
            contentText.setVisibility(View.VISIBLE);
            banner.setVisibility(View.VISIBLE);
        }
        try {
            // The feed content is a JSON object describing the shared link
            JSONObject json = new JSONObject(vo.getContent());
            loadShareInfo(json);
            // A missing "content" key gives an empty string from optString, not an exception.
            contentText.setTextContent(json.optString("content"));
        } catch (JSONException e) {
            e.printStackTrace();
            contentText.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
        }
    }

    private void loadShareInfo(JSONObject json) {
        // The thumbnail is requested at 55dp square, converted to pixels for the screen density
        // (165px at density 3). The same default drawable serves as placeholder and as error
        // image.
        ImageLoader.loadImage(context, headImage,
                ImageLoader.getSizedUrl(json.optString("imgUrl"), DensityUtils.dp2px(context, 55.0F), DensityUtils.dp2px(context, 55.0F)),
                R.drawable.uw_default_image_bg,
                R.drawable.uw_default_image_bg);
        titleView.setText(json.optString("title"));
        String desc = json.optString("description");
        // An empty or missing description hides its view rather than leaving a blank line.
        descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        descView.setText(desc);
        // The url is captured per bind, and the click listener is replaced on every bind, so a
        // recycled row opens its current link.
        final String url = json.optString("url");
        banner.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The cast requires the holder's context to be an Activity.
                Router.getInstance().open((Activity) context, url, 10086);
            }
        });
    }

    @Override
    protected void bindImage(String startStr, Point widthHeight) {
    }
}
