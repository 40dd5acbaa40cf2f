/*
 * Routes share calls to a platform handler chosen by ShareType. setParams stores the type and app
 * id. share or shareWithCallback then takes the handler from PlatformFactory, passes those values
 * on and starts it. shareContent and shareExtras reuse the handler picked by the last of those
 * calls, so one of them must run first.
 */
package cn.lanlarex.www.sdk.share;

import android.app.Activity;
import android.graphics.Bitmap;

import cn.lanlarex.www.sdk.share.platform.PlatformCallback;

import java.util.HashMap;

public abstract class ShareDispatcher implements ShareHandler {
    public PlatformFactory factory;
    public ShareType shareType;
    private String appId;

    /**
     * Handler chosen by the latest share or shareWithCallback call; shareContent and shareExtras
     * forward to it.
     */
    protected ShareHandler handler;

    @Override
    public void setParams(ShareType shareType, String appId) {
        this.shareType = shareType;
        this.appId = appId;
    }

    @Override
    public void share(Activity activity) {
        factory = PlatformFactory.getInstance();
        // wechat, wechatfavorite and wechatmoments share the WeChat handler; qq, qzone and
        // tencentweibo share the QQ handler. For blog, copy, send or refresh no case matches, so
        // handler keeps its earlier value, which is null on first use.
        switch (shareType) {
            case wechat:
            case wechatfavorite:
            case wechatmoments:
                handler = factory.getWechatHandler();
                break;
            case qq:
            case qzone:
                handler = factory.getQqHandler();
                break;
            case sinaweibo:
                handler = factory.getSinaHandler();
                break;
            case tencentweibo:
                handler = factory.getQqHandler();
                break;
        }
        // The handler receives the dispatcher's type and app id right before it starts, so its
        // stored values match this call.
        handler.setParams(shareType, appId);
        handler.share(activity);
    }

    @Override
    public void shareWithCallback(Activity activity, PlatformCallback callback) {
        factory = PlatformFactory.getInstance();
        // Routing is the same as in share; only the final call differs, handing the callback on.
        switch (shareType) {
            case wechat:
            case wechatfavorite:
            case wechatmoments:
                handler = factory.getWechatHandler();
                break;
            case qq:
            case qzone:
                handler = factory.getQqHandler();
                break;
            case sinaweibo:
                handler = factory.getSinaHandler();
                break;
            case tencentweibo:
                handler = factory.getQqHandler();
                break;
        }
        handler.setParams(shareType, appId);
        handler.shareWithCallback(activity, callback);
    }

    @Override
    public void shareContent(String title, String summary, String url, Bitmap img, boolean xpaw) {
        handler.shareContent(title, summary, url, img, xpaw);
    }

    @Override
    public void shareExtras(HashMap<String, Object> extras) {
        handler.shareExtras(extras);
    }
}
