package cn.lanlarex.businessbase.mention;

import cn.lanlarex.businessbase.user.beans.UserVo;

/**
 * A user mentioned in a text: the raw mention link as written in the text ("|||lanlarex://atUser?...|||"), its position, and the user it names.
 */
public class MentionUser {

    private String text;
    private int start;
    private int end;
    private UserVo user;

    public MentionUser() {
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public UserVo getUser() {
        return user;
    }

    public void setUser(UserVo user) {
        this.user = user;
    }
}
