/*
 * Base for the fixed image-grid views. The constructor computes sizes from the screen, then has
 * the subclass inflate its layout and return its cells in display order. setImages copies the
 * URLs, builds resized thumbnail URLs from each cell's size and binds each image. Tapping a cell
 * opens the preview at that position.
 */
package com.brarevio.community.feed.widget.special;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.lanlarex.businessbase.utils.ScreenUtil;
import cn.lanlarex.businessbase.preview.PreviewActivity;
import cn.lanlarex.www.utils.DensityUtil;
import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;
import com.brarevio.community.feed.post.FeedPostQueue;

import java.util.ArrayList;
import java.util.List;

public abstract class SpecialSizeView extends LinearLayout {
    protected Context context;
    protected int contentWidth;
    protected int gap;
    protected int cornerRadius;
    protected ArrayList<String> urls;
    protected ArrayList<String> thumbUrls;
    protected ArrayList<UWImageView> imageViews;

    public SpecialSizeView(Context context) {
        super(context);
        init(context, null);
    }

    protected void init(Context context, AttributeSet attrs) {
        this.context = context;

        // The content width is the screen width minus 18dp on each side, and every cell size is
        // derived from it and from gap.
        contentWidth = ScreenUtil.getScreenWidth() - DensityUtil.dip2px(context, 18.0F) * 2;
        gap = DensityUtil.dip2px(context, 2.5F);
        cornerRadius = DensityUtil.dip2px(context, 5.0F);

        // This runs after the sizes are set because createImageViews reads contentWidth and gap,
        // and it needs the inflated layout to find its views.
        inflateLayout();
        imageViews = createImageViews();
    }

    /**
     * A null or empty list hides the view and keeps any earlier urls and thumbUrls. Otherwise
     * thumbnails are built before binding, because bindImage reads thumbUrls.
     */
    public void setImages(List<String> list) {
        if (list == null || list.isEmpty()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            urls = new ArrayList<String>(list);
            thumbUrls = buildThumbnails();
            bindImages();
        }
    }

    protected abstract void inflateLayout();

    protected abstract ArrayList<UWImageView> createImageViews();

    /**
     * Resizes each URL to its cell's layout width and height, stopping at whichever of urls and
     * cells is shorter.
     */
    protected ArrayList<String> buildThumbnails() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0, length = Math.min(urls.size(), imageViews.size()); i < length; i++) {
            String thumbUrl = UWImageProcessor.uwReSize(urls.get(i), imageViews.get(i).getLayoutParams().width, imageViews.get(i).getLayoutParams().height);
            list.add(thumbUrl);
        }
        return list;
    }

    protected void bindImages() {
        for (int i = 0; i < urls.size(); i++) {
            bindImage(imageViews.get(i), i);
        }
    }

    /**
     * Local files are decoded at the view's current size. Other URLs load the resized thumbnail,
     * with one drawable as both placeholder and failure image and all four corners rounded by
     * cornerRadius.
     */
    protected void bindImage(UWImageView imageView, int position) {
        String urlSrc = urls.get(position);
        // Paths starting with "/" are local files
        if (urlSrc.startsWith("/")) {
            imageView.setImageBitmap(FeedPostQueue.decodeSampledBitmap(urlSrc, imageView.getWidth(), imageView.getHeight()));
        } else {
            String thumbUrl = thumbUrls.get(position);
            UWImageProcessor.loadImage(imageView, thumbUrl, R.drawable.uw_default_image_bg, R.drawable.uw_default_image_bg, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
        }

        imageView.setOnClickListener(new ImageClickListener(position));
    }

    /**
     * Keeps the cell's index so a click opens the preview at the image that was bound there.
     */
    private class ImageClickListener implements OnClickListener {
        private int position;

        ImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            openPreview(position);
        }
    }

    protected void openPreview(int position) {
        Intent i = new Intent(context, PreviewActivity.class);
        PreviewActivity.prepareIntent(i, this, urls, thumbUrls, position);
        context.startActivity(i);
    }
}
