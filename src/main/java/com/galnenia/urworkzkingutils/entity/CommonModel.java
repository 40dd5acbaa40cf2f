package com.galnenia.urworkzkingutils.entity;

/**
 * A bare response envelope: retCode 0 means success, retMsg carries the server's message.
 */
public class CommonModel {

    private int retCode;
    private String retMsg;

    public boolean isSuccess() {
        return retCode == 0;
    }

    public String getRetMsg() {
        return retMsg;
    }
}
