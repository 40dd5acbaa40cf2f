/*
 * Prepares and sends WeChat shares through the WeChat open SDK. share or shareWithCallback creates
 * an IWXAPI for the stored app id and registers it. It also passes the activity's intent on when
 * the activity handles WeChat events. shareContent and shareExtras then check the installed WeChat
 * and delegate to WechatShare.
 */
package cn.lanlarex.www.sdk.share.platform;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import cn.lanlarex.www.sdk.ShareResourceIds;
import cn.lanlarex.www.sdk.share.ShareHandler;
import cn.lanlarex.www.sdk.share.ShareType;
import cn.lanlarex.www.sdk.util.BroadcastManager;
import cn.lanlarex.www.sdk.wechat.WechatShare;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

public class WechatShareHandler implements ShareHandler {
    private static WechatShareHandler instance;
    private String appId;
    private ShareType shareType;
    private Activity activity;
    private IWXAPI api;

    private WechatShareHandler() {
    }

    public static WechatShareHandler getInstance() {
        if (instance == null) {
            instance = new WechatShareHandler();
        }
        return instance;
    }

    @Override
    public void setParams(ShareType shareType, String appId) {
        // Only the app id is kept; the shareType argument is not stored here.
        this.appId = appId;
    }

    @Override
    public void share(Activity activity) {
        this.activity = activity;

        // The third argument of createWXAPI is the signature-check flag, passed as false; a new
        // api replaces the previous one on each call.
        api = WXAPIFactory.createWXAPI(activity, appId, false);
        api.registerApp(appId);
        // The activity itself serves as the event handler, so the intent is handled only when it
        // implements IWXAPIEventHandler.
        if (activity instanceof IWXAPIEventHandler)
            api.handleIntent(activity.getIntent(), (IWXAPIEventHandler) activity);
    }

    @Override
    public void shareWithCallback(Activity activity, PlatformCallback callback) {
        this.activity = activity;

        api = WXAPIFactory.createWXAPI(activity, appId, false);
        api.registerApp(appId);
        if (activity instanceof IWXAPIEventHandler)
            api.handleIntent(activity.getIntent(), (IWXAPIEventHandler) activity);
        // The callback runs after registration, so it receives a registered api.
        callback.onWechatReady(api);
    }

    @Override
    public void shareContent(String title, String summary, String url, Bitmap img, boolean xpaw) {
        if (checkWxAvailable()) {
            // xpaw true is passed to shareWebpage as 1 and false as 3.
            WechatShare.getInstance().shareWebpage(api, url, title, summary, img, xpaw ? 1 : 3);
        }
    }

    @Override
    public void shareExtras(HashMap<String, Object> extras) {
        // Same availability check as shareContent; the extras map goes to WechatShare unchanged.
        if (checkWxAvailable())
            WechatShare.getInstance().shareWithParams(api, extras);
    }

    /**
     * Needs api from share or shareWithCallback. If WeChat is missing, it shows a long toast,
     * broadcasts not-found and returns a second isWXAppInstalled result. If the API level is below
     * the constant, it does the same and returns false. Otherwise it returns true.
     */
    private boolean checkWxAvailable() {
        boolean reqflag = false;
        if (!api.isWXAppInstalled()) {
            Toast toast = Toast.makeText(activity, activity.getString(ShareResourceIds.StringIds.errcode_isWXAppInstalled),
                    Toast.LENGTH_LONG);
            toast.show();
            BroadcastManager.getInstance().sendNotFound(null, activity);
            return api.isWXAppInstalled();
        } else if ((reqflag = api.getWXAppSupportAPI() < 553779201)) { // 分享所需的最低微信 API 版本
            Toast toast = Toast.makeText(activity, activity.getString(ShareResourceIds.StringIds.errcode_isWXAPPshare),
                    Toast.LENGTH_LONG);
            toast.show();
            BroadcastManager.getInstance().sendNotFound(null, activity);
        }
        return !reqflag;
    }
}
