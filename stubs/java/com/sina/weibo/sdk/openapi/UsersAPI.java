// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk); not the real SDK, only the members this
// project uses. There is no Weibo service behind it: sign-in is answered as cancelled and API calls
// as failed.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/** The users API; with no service behind it every call fails. */
public class UsersAPI {

    public UsersAPI(Context context, String appKey, Oauth2AccessToken token) {
    }

    public void show(long uid, RequestListener listener) {
        listener.onWeiboException(new WeiboException("no Weibo service"));
    }
}
