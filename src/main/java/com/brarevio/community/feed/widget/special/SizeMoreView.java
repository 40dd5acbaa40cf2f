/*
 * Uses the six-image grid, but the sixth cell sits inside a container that also holds a cover
 * image, for posts with more images than cells. Thumbnails are built for every URL so the preview
 * receives one per image. Only the six cells are bound, and then the cover icon is chosen from the
 * total image count.
 */
package com.brarevio.community.feed.widget.special;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.lanlarex.www.utils.imageloader.UWImageProcessor;
import cn.lanlarex.www.utils.imageloader.UWImageView;

import com.brarevio.community.R;

import java.util.ArrayList;

public class SizeMoreView extends SpecialSizeView {
    /**
     * This container holding the sixth image and the cover receives the sixth cell's size; the
     * sixth image view itself does not.
     */
    private View moreLayout;
    /**
     * This icon inside the sixth cell's container is set by updateCoverIcon.
     */
    private ImageView coverImage;

    public SizeMoreView(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout() {
        inflate(context, R.layout.view_size_more, this);
    }

    @Override
    protected ArrayList<UWImageView> createImageViews() {
        // Both views are looked up here because moreLayout takes params6 below.
        moreLayout = findViewById(R.id.layout_6);
        coverImage = (ImageView) findViewById(R.id.iv_cover);

        int gridWidth = (contentWidth - gap * 2) / 3;
        int bigWidth = gridWidth * 2 + gap;
        LayoutParams params1 = new LayoutParams(bigWidth, bigWidth);
        LayoutParams params2 = new LayoutParams(gridWidth, gridWidth);
        LayoutParams params3 = new LayoutParams(gridWidth, gridWidth);
        LayoutParams params4 = new LayoutParams(gridWidth, gridWidth);
        LayoutParams params5 = new LayoutParams(gridWidth, gridWidth);
        LayoutParams params6 = new LayoutParams(gridWidth, gridWidth);
        params3.topMargin = gap;
        params5.leftMargin = gap;
        params6.leftMargin = gap;

        UWImageView iv1 = (UWImageView) findViewById(R.id.iv_1);
        UWImageView iv2 = (UWImageView) findViewById(R.id.iv_2);
        UWImageView iv3 = (UWImageView) findViewById(R.id.iv_3);
        UWImageView iv4 = (UWImageView) findViewById(R.id.iv_4);
        UWImageView iv5 = (UWImageView) findViewById(R.id.iv_5);
        UWImageView iv6 = (UWImageView) findViewById(R.id.iv_6);
        iv1.setLayoutParams(params1);
        iv2.setLayoutParams(params2);
        iv3.setLayoutParams(params3);
        iv4.setLayoutParams(params4);
        iv5.setLayoutParams(params5);
        moreLayout.setLayoutParams(params6);

        ArrayList<UWImageView> list = new ArrayList<UWImageView>();
        list.add(iv1);
        list.add(iv2);
        list.add(iv3);
        list.add(iv4);
        list.add(iv5);
        list.add(iv6);
        return list;
    }

    /**
     * Returns one thumbnail per URL instead of stopping at the cell count, so thumbUrls lines up
     * with urls for the preview. For example, with 9 URLs, indices 6 to 8 take the size of index
     * 5.
     */
    @Override
    protected ArrayList<String> buildThumbnails() {
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < urls.size(); i++) {
            // Images beyond the visible cells are sized like the last cell
            int effectiveIndex = i < imageViews.size() ? i : (imageViews.size() - 1);
            String thumbUrl = UWImageProcessor.uwReSize(urls.get(i), imageViews.get(effectiveIndex).getLayoutParams().width, imageViews.get(effectiveIndex).getLayoutParams().height);
            list.add(thumbUrl);
        }
        return list;
    }

    /**
     * Binds one image per cell and then sets the cover icon. Further URLs are not bound here but
     * still reach the preview through urls and thumbUrls.
     */
    @Override
    protected void bindImages() {
        for (int i = 0, length = imageViews.size(); i < length; i++) {
            bindImage(imageViews.get(i), i);
        }
        updateCoverIcon();
    }

    /**
     * Picks the cover drawable for totals of 7, 8 or 9 images; any other count leaves the cover
     * image unchanged.
     */
    private void updateCoverIcon() {
        switch (urls.size()) {
            case 7:
                coverImage.setImageResource(R.drawable.icon_feed_more1);
                break;
            case 8:
                coverImage.setImageResource(R.drawable.icon_feed_more2);
                break;
            case 9:
                coverImage.setImageResource(R.drawable.icon_feed_more3);
                break;
        }
    }
}
