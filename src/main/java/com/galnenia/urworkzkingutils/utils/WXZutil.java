/*
 * Works with WeChat through its open SDK: opening a mini program whose details come from the
 * cached, AES-decoded list, and sharing a bitmap as an image. Both public methods first check with
 * PhoneZutil whether WeChat is installed and show a toast and stop if it is not. getAppletsCache
 * reads the cached string through SpHandleZutil, decodes it with AESUtils and parses it with Gson
 * into a model list.
 */
package com.galnenia.urworkzkingutils.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.lanlarex.www.resource.OrderListFragment;
import cn.lanlarex.www.sdk.wechat.WechatBitmapUtil;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galnenia.urworkzkingutils.entity.WXMsgModel;

import java.net.URLDecoder;
import java.util.List;

/**
 * 微信配合
 */

public class WXZutil {

    // 发起微信小程序模块
    public static void toOpenApplets(Context mContext, int APPID, String urlUtf8) {
        boolean weixinAvilible = PhoneZutil.isWeixinAvilible(mContext);
        if (!weixinAvilible) {
            ToastUtil.show(mContext, OrderListFragment.StringRes.order_pay_wx_not);
            return;
        }
        WXMsgModel wxMsgModel = WXZutil.getAppletsCache(mContext, APPID);
        // Launching stops silently when no usable model is found or its user name is empty.
        if (wxMsgModel == null || TextUtils.isEmpty(wxMsgModel.getUserName())) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = wxMsgModel.getUserName(); // 填小程序原始id
        if (!TextUtils.isEmpty(urlUtf8)) {
            // The path is URL-decoded once with the platform's default charset before being
            // passed; an empty argument leaves path unset.
            req.path = URLDecoder.decode(urlUtf8);                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        // Always opens the release build of the mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

    // 微信分享 图片
    public static void shareToWX(Context mContext, Bitmap imgSrc, int shareScene) {
        boolean weixinAvilible = PhoneZutil.isWeixinAvilible(mContext);
        if (!weixinAvilible) {
            ToastUtil.show(mContext, OrderListFragment.StringRes.order_pay_wx_not);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        WXImageObject imgObj = new WXImageObject(imgSrc);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(imgSrc, 120, 120, true);
        // The thumbnail is scaled and the image object built before the source bitmap is recycled,
        // so callers must not use imgSrc after this call.
        imgSrc.recycle();
        msg.thumbData = WechatBitmapUtil.toPngBytes(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = shareScene;
        api.sendReq(req);
    }

    private static String buildTransaction(final String type) {
        // Prefixes the current milliseconds with the type, e.g. "img" at 12345 gives "img12345"; a
        // null type gives only the number.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private static WXMsgModel getAppletsCache(Context mContext, int id) {
        String appletsMsg = SpHandleZutil.getString(mContext, SpHandleZutil.appletsMsg);
        String encodeApplets = AESUtils.decodeApplets(appletsMsg);
        java.lang.reflect.Type listType = new TypeToken<List<WXMsgModel>>() {
        }.getType();
        List<WXMsgModel> treeDetailModels = GsonUtils.getGson().fromJson(encodeApplets, listType);
        WXMsgModel wxMsgModel = new WXMsgModel();
        // The last entry with a matching id wins; with no match a newly constructed WXMsgModel is
        // returned.
        for (int i = 0; i < treeDetailModels.size(); i++) {
            if (treeDetailModels.get(i).getId() == id) {
                wxMsgModel = treeDetailModels.get(i);
            }
        }
        return wxMsgModel;
    }

}
