package cn.lanlarex.www.login;

import android.os.Bundle;
import android.util.Log;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Weibo sign-in listener of the login screens: a sign-in that hands back a user id ("uid") logs in
 * to the app as a Weibo account ("WB"); errors and cancels are only logged.
 */
class WeiboLoginListener implements WeiboAuthListener {

    private final ThirdPartLoginActivity activity;

    WeiboLoginListener(ThirdPartLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle values) {
        String uid = values == null ? null : values.getString("uid");
        if (uid != null && uid.length() > 0) {
            activity.loginId = uid;
            activity.onThirdPartyLogin("WB", uid);
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Log.d(ThirdPartLoginActivity.TAG, "Weibo login error: " + e.getMessage());
    }

    @Override
    public void onCancel() {
        Log.d(ThirdPartLoginActivity.TAG, "Weibo login cancelled");
    }
}
