// Stand-in for the sign-in/share SDK in packages com.tencent.tauth / com.tencent.connect / com.tencent.open; not the real SDK, only
// the members this project uses.
// The profile cannot be fetched: getUserInfo answers onCancel.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
