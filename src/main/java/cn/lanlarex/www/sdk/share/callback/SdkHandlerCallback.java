package cn.lanlarex.www.sdk.share.callback;

import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

/**
 * Receives the platform API object once a share platform is set up, so the screen can send
 * through it and pass on its results.
 */
public interface SdkHandlerCallback {
    void setWxApi(IWXAPI wxApi);

    void setWeiboShareHandler(IWeiboShareAPI weiboShareHandler);

    void setTencent(Tencent tencent);
}
