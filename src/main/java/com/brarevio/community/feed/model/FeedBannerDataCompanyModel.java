/*
 * A plain bean with getters and setters that holds the company feed header's banners. Each
 * BannersBean pairs an image with the link it opens, and nothing checks or derives either value.
 */
package com.brarevio.community.feed.model;

import java.util.List;

/**
 * The banners of the demand (company) feed header.
 */
public class FeedBannerDataCompanyModel {

    /**
     * This is null until setBanners is called, so callers must tell a missing list apart from an
     * empty one.
     */
    private List<BannersBean> banners;

    public List<BannersBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannersBean> banners) {
        this.banners = banners;
    }

    public static class BannersBean {
        private String image;
        private String linkUrl;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
