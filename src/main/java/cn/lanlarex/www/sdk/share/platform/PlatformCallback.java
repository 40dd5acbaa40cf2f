/*
 * Receives the prepared platform API object from each handler's shareWithCallback, one method per
 * platform, so the caller can drive the share itself.
 */
package cn.lanlarex.www.sdk.share.platform;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

public interface PlatformCallback {
    /**
     * 新浪回调
     */
    void onSinaReady(IWeiboShareAPI api);

    /**
     * 微信回调
     */
    void onWechatReady(IWXAPI api);

    /**
     * QQ回调
     */
    void onQqReady(Tencent api);
}
