package cn.lanlarex.www.jobs.i;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The chat SDK signs in and keeps the signed-in identifier in its native engine, which a JVM does
 * not load: here the identifier the app signs in with is kept and answered, as the SDK does.
 */
@Implements(TIMManager.class)
public class ShadowIMSignIn {
    private static String loginUser;

    @Implementation
    protected void login(String identifier, String userSig, TIMCallBack callback) {
        loginUser = identifier;
        callback.onSuccess();
    }

    @Implementation
    protected void logout(TIMCallBack callback) {
        loginUser = null;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Implementation
    protected String getLoginUser() {
        return loginUser;
    }

    @Resetter
    public static void reset() {
        loginUser = null;
    }
}
