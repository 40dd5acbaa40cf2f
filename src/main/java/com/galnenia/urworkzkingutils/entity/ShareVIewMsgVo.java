/*
 * Mutable holder of everything a share poster shows: texts, prices, image and avatar URLs, and the
 * link and code being shared. Every field has a plain getter and setter, so it can be filled from
 * parsed JSON or field by field from extras.
 */
package com.galnenia.urworkzkingutils.entity;

/**
 * Content of a share poster (posterType 1 = product, 2 = merchant), sent by the web page as JSON or filled from intent extras.
 */
public class ShareVIewMsgVo {

    /**
     * Stays 0 until set, which is neither poster type.
     */
    private int posterType;
    private String title;
    private String desc;
    /**
     * Prices are kept as strings and shown as given; no formatting or rounding is done here.
     */
    private String price;
    private String originalPrice;
    private String imgUrl;
    private String headImgUrl;
    private String shareUrl;
    private String shareCode;

    public ShareVIewMsgVo() {
    }

    public int getPosterType() {
        return posterType;
    }

    public void setPosterType(int posterType) {
        this.posterType = posterType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareCode() {
        return shareCode;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }
}
