/*
 * Common contract for the dispatcher and platform handlers: setParams stores type and id, share or
 * shareWithCallback prepares the platform, then shareContent or shareExtras sends.
 */
package cn.lanlarex.www.sdk.share;

import android.app.Activity;
import android.graphics.Bitmap;

import cn.lanlarex.www.sdk.share.platform.PlatformCallback;

import java.util.HashMap;

public interface ShareHandler {
    void setParams(ShareType shareType, String appId);

    void share(Activity activity);

    void shareWithCallback(Activity activity, PlatformCallback callback);

    void shareContent(String title, String summary, String url, Bitmap img, boolean xpaw);

    void shareExtras(HashMap<String, Object> extras);
}
