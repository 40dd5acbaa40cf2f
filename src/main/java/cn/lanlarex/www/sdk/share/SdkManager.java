package cn.lanlarex.www.sdk.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import java.util.HashMap;

import cn.lanlarex.www.sdk.auth.AuthResultHandler;
import cn.lanlarex.www.sdk.share.callback.SdkHandlerCallback;
import cn.lanlarex.www.sdk.share.platform.PlatformCallback;
import cn.lanlarex.www.sdk.util.BroadcastManager;

/**
 * Entry of the share SDK for the screens. A screen registers its {@link
 * AuthResultHandler.ShareRequestListener} (initShare or register), picks a platform
 * (registerPlatform), then either attaches itself and shares extras (QQ, attachActivity and
 * shareToQq) or receives the platform API and shares a link (setCallbacks and shareLink). The work
 * is done by {@link ShareSdk}; results come back through the listener.
 */
public class SdkManager {
    private static SdkManager instance;
    private Activity activity;

    private SdkManager() {
    }

    public static SdkManager getInstance() {
        if (instance == null) {
            instance = new SdkManager();
        }
        return instance;
    }

    public void initShare(Bundle savedInstanceState, Activity activity, AuthResultHandler.ShareRequestListener listener) {
        this.activity = activity;
        register(savedInstanceState, activity, listener);
    }

    /**
     * Starts listening for share results; a later call replaces the listener.
     */
    public void register(Bundle savedInstanceState, Context context, final AuthResultHandler.ShareRequestListener listener) {
        ShareSdk.getInstance().init(savedInstanceState, context, new BroadcastManager.ActionListener() {
            @Override
            public void onComplete() {
                listener.onSuccess();
                listener.onShareSuccess();
                listener.onComplete();
            }

            @Override
            public void onException() {
                listener.onError();
                listener.onShareError();
                listener.onComplete();
            }

            @Override
            public void onCancel() {
                listener.onCancel();
                listener.onShareCancel();
                listener.onComplete();
            }

            @Override
            public void onNotFound() {
                listener.onError();
                listener.onShareFailed();
                listener.onComplete();
            }
        });
    }

    public void release() {
        ShareSdk.getInstance().release();
        activity = null;
    }

    public void registerPlatform(SharePlatform platform, String appId) {
        ShareSdk.getInstance().setParams(platform.toShareType(), appId);
    }

    /**
     * Sets up the registered platform on activity; QQ shares then go through shareToQq.
     */
    public void attachActivity(Activity activity) {
        this.activity = activity;
        ShareSdk.getInstance().share(activity);
    }

    public void shareToQq(HashMap<String, Object> params) {
        ShareSdk.getInstance().shareExtras(params);
    }

    /**
     * Sets up the registered platform on the activity given to initShare and hands its API object
     * to callback. Weibo results reach the activity itself (response) through its intent.
     */
    public void setCallbacks(final SdkHandlerCallback callback, IWeiboHandler.Response response) {
        ShareSdk.getInstance().shareWithCallback(activity, new PlatformCallback() {
            @Override
            public void onSinaReady(IWeiboShareAPI api) {
                callback.setWeiboShareHandler(api);
            }

            @Override
            public void onWechatReady(IWXAPI api) {
                callback.setWxApi(api);
            }

            @Override
            public void onQqReady(Tencent api) {
                callback.setTencent(api);
            }
        });
    }

    /**
     * Shares a web link through the set-up platform. timeline true shares to the timeline
     * (WeChat Moments) rather than to a chat.
     */
    public void shareLink(String url, String title, String description, Bitmap thumb, boolean timeline) {
        ShareSdk.getInstance().shareContent(title, description, url, thumb, timeline);
    }
}
