package com.galnenia.urworkzkingutils.entity;

/**
 * A cached WeChat mini-program entry: the app's id for it and the mini-program's original id
 * ("gh_..."), which WeChat needs to open it.
 */
public class WXMsgModel {

    private int id;
    private String userName;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }
}
