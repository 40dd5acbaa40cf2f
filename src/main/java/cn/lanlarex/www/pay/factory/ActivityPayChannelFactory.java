/*
 * Maps a numeric channel code to a PayChannel bound to the activity given at construction. A
 * global config can instead route every payment through Ping++.
 */
package cn.lanlarex.www.pay.factory;

import android.app.Activity;

import cn.lanlarex.www.pay.PayConfig;
import cn.lanlarex.www.pay.channel.AlipayPayChannel;
import cn.lanlarex.www.pay.channel.PayChannel;
import cn.lanlarex.www.pay.channel.PingppPayChannel;
import cn.lanlarex.www.pay.channel.WeChatPayChannel;

public class ActivityPayChannelFactory extends PayChannelFactory {

    private Activity activity;

    public ActivityPayChannelFactory(Activity activity) {
        this.activity = activity;
    }

    @Override
    public PayChannel createChannel(int channel, String payString) {
        // When enabled, every channel is paid through Ping++
        if(PayConfig.getInstance().isPingppOnly()){
            return new PingppPayChannel(activity, payString);
        }
        // Code 1 gives Alipay, 3 gives WeChat, and 7 and 8 give Ping++. Any other code, such as 2,
        // returns null, so callers must check the result before calling pay.
        switch (channel) {
            case 1:
                return new AlipayPayChannel(activity, payString);
            case 3:
                return new WeChatPayChannel(activity, payString);
            case 7:
            case 8:
                return new PingppPayChannel(activity, payString);
            default:
                return null;
        }
    }
}
