package cn.lanlarex.www.sdk.sina;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;

import cn.lanlarex.www.sdk.share.ShareType;

/**
 * Sends a Weibo post made of the title, summary and link, with the image attached when there is
 * one. init must run first, with the activity the Weibo app returns to.
 */
public class SinaShareSender {
    private static SinaShareSender instance;
    private Activity activity;
    private ShareType shareType;
    private String appKey;

    private SinaShareSender() {
    }

    public static SinaShareSender getInstance() {
        if (instance == null) {
            instance = new SinaShareSender();
        }
        return instance;
    }

    public void init(Activity activity, ShareType shareType, String appKey) {
        this.activity = activity;
        this.shareType = shareType;
        this.appKey = appKey;
    }

    /**
     * scene is the target the other platforms use (1 timeline, 3 chat); a Weibo post has only one
     * target, so it is not used.
     */
    public void send(IWeiboShareAPI api, String title, String summary, String url, Bitmap img, int scene) {
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, summary, url}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part);
            }
        }
        WeiboMultiMessage message = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.text = text.toString();
        message.textObject = textObject;
        if (img != null) {
            ImageObject imageObject = new ImageObject();
            imageObject.setImageObject(img);
            message.imageObject = imageObject;
        }
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = message;
        api.sendRequest(activity, request);
    }
}
