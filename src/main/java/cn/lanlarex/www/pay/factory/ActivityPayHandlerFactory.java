/*
 * Chooses a payment handler for an activity from a numeric pay type, unless the global Pingpp
 * switch sends every payment to Pingpp.
 */
package cn.lanlarex.www.pay.factory;

import android.app.Activity;

import cn.lanlarex.www.pay.channel.AlipayPayHandler;
import cn.lanlarex.www.pay.channel.PayHandler;
import cn.lanlarex.www.pay.channel.PingppPayHandler;
import cn.lanlarex.www.pay.channel.WechatPayHandler;

/**
 * Creates payment handlers bound to an activity.
 */
public class ActivityPayHandlerFactory extends PayHandlerFactory {

    private Activity activity;

    public ActivityPayHandlerFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public PayHandler createHandler(int payType, String payInfo) {
        if (cn.lanlarex.www.pay.PayHandlerFactory.getInstance().usePingpp()) {
            return new PingppPayHandler(activity, payInfo);
        }
        // 1 maps to Alipay, 3 to WeChat, and 7 and 8 to Pingpp; any other type returns null, so
        // callers must check the result before calling pay.
        switch (payType) {
            case 1:
                return new AlipayPayHandler(activity, payInfo);
            case 3:
                return new WechatPayHandler(activity, payInfo);
            case 7:
            case 8:
                return new PingppPayHandler(activity, payInfo);
        }
        return null;
    }
}
