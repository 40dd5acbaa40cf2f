/*
 * Holds one news article as a plain bean: its id, title, image, author name, publish time and the
 * URL of its details page. It has no logic beyond getters and setters.
 */
package com.brarevio.community.feed.model;

/**
 * One news article of the news list.
 */
public class NewsVo {

    private int id;
    private String title;
    private String image;
    private String userName;
    /**
     * Publishing time in milliseconds since the epoch; 0 when unknown.
     */
    private long createTime;
    /**
     * The URL of the full article page; null until set.
     */
    private String detailsUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Stored as given, with no conversion from seconds or other units.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDetailsUrl() {
        return detailsUrl;
    }

    public void setDetailsUrl(String detailsUrl) {
        this.detailsUrl = detailsUrl;
    }
}
