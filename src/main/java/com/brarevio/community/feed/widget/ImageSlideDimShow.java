package com.brarevio.community.feed.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brarevio.community.feed.model.ImageSlideModel;

/**
 * The feed and demand headers' top banner: the looping image carousel of
 * {@link ImageSlideSkuShow} under the names those headers use.
 */
public class ImageSlideDimShow extends ImageSlideSkuShow {

    public ImageSlideDimShow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageSlideDimShow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addSlide(ImageSlideModel slide) {
        addImage(slide);
    }

    public void clear() {
        clearImages();
    }

    public void clearSlides() {
        clearImages();
    }

    /**
     * Builds the pages from the slides added so far and starts the automatic scrolling.
     */
    public void startPlay() {
        showImages();
    }

    public void startShow() {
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
