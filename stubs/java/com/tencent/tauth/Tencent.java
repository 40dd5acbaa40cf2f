// Stand-in for the sign-in/share SDK in packages com.tencent.tauth / com.tencent.connect / com.tencent.open; not the real SDK, only
// the members this project uses.
// No sign-in app is reached: sign-in and share requests are recorded and answered onCancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.open.utils.Global;

import java.util.ArrayList;
import java.util.List;

public class Tencent {

    /** What any instance was asked to do, in order (for inspection). */
    public static final List<String> REQUESTS = new ArrayList<>();

    private final QQToken token;

    private Tencent(String appId) {
        this.token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        Global.setContext(context.getApplicationContext());
        return new Tencent(appId);
    }

    /** Forwards a sign-in/share activity result to the listener; returns false as no such activity ever answers. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static void handleResultData(Intent data, IUiListener listener) {
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public QQToken getQQToken() {
        return token;
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public void setAccessToken(String accessToken, String expiresInSeconds) {
        token.setAccessToken(accessToken, expiresInSeconds);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        REQUESTS.add("login " + scope);
        if (listener != null) {
            listener.onCancel();
        }
        return 0;
    }

    public void logout(Context context) {
        REQUESTS.add("logout");
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        REQUESTS.add("shareToQQ " + params);
        if (listener != null) {
            listener.onCancel();
        }
    }
}
