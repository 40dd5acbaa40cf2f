/*
 * Prepares QQ sharing. share creates a Tencent instance from the stored app id and the activity,
 * then hands the type and activity to SharePlatformHelper. shareExtras later sends through that
 * helper. shareWithCallback does the same preparation and then passes the Tencent object to the
 * callback. setParams must run before share, because appId is read there.
 */
package cn.lanlarex.www.sdk.share.platform;

import android.app.Activity;
import android.graphics.Bitmap;

import cn.lanlarex.www.sdk.share.ShareHandler;
import cn.lanlarex.www.sdk.share.ShareType;
import cn.lanlarex.www.sdk.qq.SharePlatformHelper;

import com.tencent.tauth.Tencent;

import java.util.HashMap;

public class QqShareHandler implements ShareHandler {
    private static QqShareHandler instance;
    private ShareType shareType;
    private Activity activity;
    private String appId;

    /**
     * Static, so the most recently created Tencent instance can be read outside this handler.
     * shareExtras passes it to the helper, so share or shareWithCallback must run before it.
     */
    public static Tencent tencent;

    private QqShareHandler() {
    }

    public static QqShareHandler getInstance() {
        if (instance == null) {
            instance = new QqShareHandler();
        }
        return instance;
    }

    @Override
    public void setParams(ShareType shareType, String appId) {
        this.shareType = shareType;
        this.appId = appId;
    }

    @Override
    public void share(Activity activity) {
        this.activity = activity;
        // A new Tencent instance replaces the previous one on every share call, built from the
        // appId that setParams stored.
        tencent = Tencent.createInstance(appId, activity);
        SharePlatformHelper.getInstance().setShareType(shareType);
        SharePlatformHelper.getInstance().setActivity(activity);
    }

    @Override
    public void shareWithCallback(Activity activity, PlatformCallback callback) {
        this.activity = activity;
        tencent = Tencent.createInstance(appId, activity);
        SharePlatformHelper.getInstance().setShareType(shareType);
        SharePlatformHelper.getInstance().setActivity(activity);
        // The callback runs only after the helper has the type and activity, so the caller
        // receives a prepared instance.
        callback.onQqReady(tencent);
    }

    @Override
    public void shareContent(String title, String summary, String url, Bitmap img, boolean xpaw) {

    }

    @Override
    public void shareExtras(HashMap<String, Object> extras) {
        SharePlatformHelper.getInstance().shareExtras(tencent, extras);
    }
}
