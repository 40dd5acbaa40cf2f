// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk); not the real SDK, only the members this
// project uses. There is no Weibo service behind it: sign-in is answered as cancelled and API calls
// as failed.
package com.sina.weibo.sdk.auth;

/** A Weibo access token with the id of the user it belongs to. */
public class Oauth2AccessToken {

    private String uid = "";
    private String token = "";
    private String refreshToken = "";
    private long expiresTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
    }
}
