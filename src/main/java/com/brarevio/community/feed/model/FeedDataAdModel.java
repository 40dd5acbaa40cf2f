/*
 * Holds one advert's display and link data as independent fields with getters and setters only. No
 * field is checked or derived from another, so unset strings and the image list stay null and
 * unset ints stay 0.
 */
package com.brarevio.community.feed.model;

import java.util.List;

/**
 * An advert placed between the posts of a feed list; the list turns it into an advert FeedVo.
 */
public class FeedDataAdModel {

    private int id;
    private String name;
    private String headImage;
    private String image;
    /**
     * Several image URLs kept alongside the single image field; nothing here keeps the two in
     * step.
     */
    private List<String> imgList;
    private String content;
    private String linkUrl;
    /**
     * The numeric link kind is 0 when unset; linkTypeName is stored separately and is not derived
     * from this value.
     */
    private int linkType;
    private String linkTypeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getImgList() {
        return imgList;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through
     * getImgList.
     */
    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkTypeName() {
        return linkTypeName;
    }

    public void setLinkTypeName(String linkTypeName) {
        this.linkTypeName = linkTypeName;
    }
}
