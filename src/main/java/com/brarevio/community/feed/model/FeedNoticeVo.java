package com.brarevio.community.feed.model;

/**
 * The notice shown at the top of the community feed.
 */
public class FeedNoticeVo {

    private int id;
    private String title;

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
}
