package cn.lanlarex.www.jobs.b;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The chat SDK's logout reaches its native engine, which a JVM does not load: here it answers
 * success at once, as the SDK does for a user who is signed out of chat.
 */
@Implements(TIMManager.class)
public class ShadowTIMManager {
    @Implementation
    protected void logout(TIMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
