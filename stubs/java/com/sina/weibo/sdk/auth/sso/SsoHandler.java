// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk); not the real SDK, only the members this
// project uses. There is no Weibo service behind it: sign-in is answered as cancelled and API calls
// as failed.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/** Weibo sign-in: answered at once as cancelled by the user. */
public class SsoHandler {

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onCancel();
    }

    /** Hands an activity result to the sign-in; the stand-in starts no sign-in screen, so there is none to take. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
