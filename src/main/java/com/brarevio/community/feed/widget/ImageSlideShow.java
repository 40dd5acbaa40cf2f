package com.brarevio.community.feed.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brarevio.community.feed.model.ImageSlideModel;

/**
 * The feed header's bottom banner: the looping image carousel of {@link ImageSlideSkuShow} under
 * the slide/play names the feed list uses.
 */
public class ImageSlideShow extends ImageSlideSkuShow {

    public ImageSlideShow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageSlideShow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSlide(ImageSlideModel slide) {
        addImage(slide);
    }

    public void clear() {
        clearImages();
    }

    /**
     * Builds the pages from the slides added so far and starts the automatic scrolling.
     */
    public void startPlay() {
        showImages();
    }

    /**
     * Stops the automatic scrolling for good; called when the page is destroyed.
     */
    public void stopPlay() {
        release();
    }

    public interface OnItemClickListener extends ItemClickListener {
    }
}
