package com.brarevio.community.feed.model;

/**
 * One page of an image carousel: a title, the image to show and the link opened on a tap.
 */
public class ImageSlideModel {

    private String title;
    private String imageUrl;
    private String linkUrl;

    public ImageSlideModel(String title, String imageUrl, String linkUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.linkUrl = linkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
