package com.galnenia.urworkzkingutils.entity;

/**
 * EventBus event posted when the login state changes: true after a login, false after a logout.
 */
public class LoginResultModel {

    private final boolean logined;

    public LoginResultModel(boolean logined) {
        this.logined = logined;
    }

    public boolean isLogined() {
        return logined;
    }
}
