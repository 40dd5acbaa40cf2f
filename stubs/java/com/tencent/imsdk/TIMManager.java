// Stand-in for the Tencent IM SDK (com.tencent.imsdk), whose native engine cannot run in a JVM;
// not the real SDK, only the members this project uses.
package com.tencent.imsdk;

/**
 * The IM account of this process. Signing in keeps the identifier as the login user and answers
 * success; signing out clears it and answers success. Messages go through the chat UI kit's
 * in-memory exchange (C2CChatManager), not through this class.
 */
public class TIMManager {

    private static final TIMManager INSTANCE = new TIMManager();

    private String loginUser;

    private TIMManager() {
    }

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callback) {
        loginUser = identifier;
        callback.onSuccess();
    }

    public void logout(TIMCallBack callback) {
        loginUser = null;
        callback.onSuccess();
    }

    /** The identifier signed in with, or null when signed out. */
    public String getLoginUser() {
        return loginUser;
    }
}
