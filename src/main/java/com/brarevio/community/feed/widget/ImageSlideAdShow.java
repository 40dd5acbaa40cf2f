package com.brarevio.community.feed.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The image carousel of an advert feed item: {@link ImageSlideSkuShow} with commit() to show the
 * images added.
 */
public class ImageSlideAdShow extends ImageSlideSkuShow {

    public ImageSlideAdShow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageSlideAdShow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Builds the pages from the images added so far and starts the automatic scrolling.
     */
    public void commit() {
        showImages();
    }

    public interface OnItemClickListener extends ItemClickListener {
    }
}
