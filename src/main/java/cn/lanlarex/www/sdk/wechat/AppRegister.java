/*
 * Registers the app with the WeChat SDK each time a broadcast arrives, creating a fresh IWXAPI
 * with a null app id and passing the id only to registerApp.
 */
package cn.lanlarex.www.sdk.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 向应用注册微信环境的BroadcastReceiver
 */
public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context,
                null);
        // 将该app注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
    }
}
