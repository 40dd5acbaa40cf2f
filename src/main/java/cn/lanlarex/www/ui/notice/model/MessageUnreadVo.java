package cn.lanlarex.www.ui.notice.model;

/**
 * Unread counters of the message index: mentions (at), replies, stars (likes), company and
 * circle messages.
 */
public class MessageUnreadVo {
    private int at;
    private int replay;
    private int star;
    private int company;
    private int circle;

    public int getAt() {
        return at;
    }

    public int getReplay() {
        return replay;
    }

    public int getStar() {
        return star;
    }

    public int getCompany() {
        return company;
    }

    public int getCircle() {
        return circle;
    }
}
