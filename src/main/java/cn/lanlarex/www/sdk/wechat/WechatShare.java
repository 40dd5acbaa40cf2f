/*
 * Builds WeChat webpage share requests and sends them through a supplied IWXAPI, from a lazily
 * created single instance. shareWebpage wraps the URL in a WXWebpageObject and WXMediaMessage,
 * attaches a 150x150 thumbnail encoded by WechatBitmapUtil, picks the scene from an integer code
 * and calls sendReq. The caller's bitmap is always recycled along the way.
 */
package cn.lanlarex.www.sdk.wechat;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;

/**
 * 微信分享主逻辑
 */
public class WechatShare {
    private static WechatShare instance;

    private WechatShare() {
    }

    public static WechatShare getInstance() {
        if (instance == null) {
            instance = new WechatShare();
        }
        return instance;
    }

    public void shareWithParams(final IWXAPI api, final HashMap<String, Object> params) {
    }

    /**
     * 分享web资源
     *
     * @param uri    网页地址
     * @param bitmap 缩略图
     * @param scene  当前分享场景
     */
    public void shareWebpage(IWXAPI api, String uri, String title, String description,
                             Bitmap bitmap, int scene) {
        // 初始化webpage对象
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = uri;

        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;

        // 设置缩略图
        final Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // createScaledBitmap can return the input itself when it is already 150x150, so the
        // original is recycled here only when a new bitmap was made; otherwise toThumbnailBytes
        // recycles it.
        if (thumb != bitmap) {
            bitmap.recycle();
        }
        // The thumbnail is already square, so the crop in toThumbnailBytes keeps all 150x150
        // pixels.
        msg.thumbData = WechatBitmapUtil.toThumbnailBytes(thumb, true);

        // 设置请求
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id that identifies this
        // request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;

        // Code 1 goes to the timeline, 2 and 3 both go to a chat session, and any other code
        // leaves req.scene at its default.
        if (scene == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else if (scene == 2) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (scene == 3) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }

        // 发起请求
        api.sendReq(req);
    }
}
