/*
 * Prepares and sends Weibo shares. setParams stores the type and app key. share or
 * shareWithCallback creates and registers the Weibo API, passes the activity's intent on for
 * response handling, and initialises SinaShareSender. shareContent then checks the Weibo app and
 * sends through SinaShareSender. A failed check shows a toast and broadcasts not-found instead of
 * sending.
 */
package cn.lanlarex.www.sdk.share.platform;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import cn.lanlarex.www.sdk.ShareResourceIds;
import cn.lanlarex.www.sdk.share.ShareHandler;
import cn.lanlarex.www.sdk.share.ShareType;
import cn.lanlarex.www.sdk.sina.SinaShareSender;
import cn.lanlarex.www.sdk.util.BroadcastManager;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import java.util.HashMap;

public class SinaShareHandler implements ShareHandler {
    private static SinaShareHandler instance;
    private String appKey;
    /**
     * Set by share or shareWithCallback; it is null until one of them has run, and shareContent
     * and checkSinaAvailable both read it.
     */
    private IWeiboShareAPI sinaShare;
    private ShareType shareType;
    private Activity activity;
    private String tag = "SinaRequest";

    private SinaShareHandler() {
    }

    public static SinaShareHandler getInstance() {
        if (instance == null) {
            instance = new SinaShareHandler();
        }
        return instance;
    }

    @Override
    public void setParams(ShareType shareType, String appKey) {
        this.shareType = shareType;
        this.appKey = appKey;
    }

    @Override
    public void share(Activity activity) {
        this.activity = activity;
        // A fresh API object built from the stored appKey replaces the previous one on each call,
        // so it is registered again right after.
        sinaShare = WeiboShareSDK.createWeiboAPI(activity, appKey);
        sinaShare.registerApp();
        // A finishing activity is skipped, so its intent is not handled.
        if (!activity.isFinishing()) {
            // The activity's intent is handed over only while the activity is not finishing and
            // implements IWeiboHandler.Response.
            if (activity instanceof com.sina.weibo.sdk.api.share.IWeiboHandler.Response) {
                sinaShare.handleWeiboResponse(activity.getIntent(), (com.sina.weibo.sdk.api.share.IWeiboHandler.Response) activity);
            }
        }
        // The sender gets the same activity, type and key before any send takes place.
        SinaShareSender.getInstance().init(activity, shareType, appKey);
    }

    @Override
    public void shareWithCallback(Activity activity, PlatformCallback callback) {
        this.activity = activity;
        sinaShare = WeiboShareSDK.createWeiboAPI(activity, appKey);
        sinaShare.registerApp();
        if (!activity.isFinishing()) {
            if (activity instanceof com.sina.weibo.sdk.api.share.IWeiboHandler.Response) {
                sinaShare.handleWeiboResponse(activity.getIntent(), (com.sina.weibo.sdk.api.share.IWeiboHandler.Response) activity);
            }
        }
        SinaShareSender.getInstance().init(activity, shareType, appKey);
        // The callback fires only after registration and sender setup, so it receives a registered
        // API.
        callback.onSinaReady(sinaShare);
    }


    @Override
    public void shareContent(String title, String summary, String url, Bitmap img, boolean xpaw) {
        // Nothing is sent when the check fails. Otherwise xpaw true is passed to send as 1 and
        // false as 3.
        if (checkSinaAvailable())
            SinaShareSender.getInstance().send(sinaShare, title, summary, url, img, xpaw ? 1 : 3);

    }

    /**
     * 限定判断条件
     *
     * @return 是否可以分享
     */
    private boolean checkSinaAvailable() {
        // Two checks in order: app installed, then API support. Each failure shows its own string
        // resource as a short toast, broadcasts the same not-found action, and returns false; true
        // comes only when both pass.
        if (sinaShare.isWeiboAppInstalled()) { //判断手机中有没有新浪微博
            if (sinaShare.isWeiboAppSupportAPI()) //当前新浪微博的版本是否支持分享,true or false
                return true;
            else {
                Toast.makeText(activity, ShareResourceIds.StringIds.errcode_isweiboshare, Toast.LENGTH_SHORT).show();
                BroadcastManager.getInstance().sendNotFound(null, activity);
            }
        } else {
            Toast.makeText(activity, ShareResourceIds.StringIds.errcode_isweibo, Toast.LENGTH_SHORT).show();
            BroadcastManager.getInstance().sendNotFound(null, activity);
        }
        return false;
    }

    @Override
    public void shareExtras(HashMap<String, Object> extras) {

    }
}
