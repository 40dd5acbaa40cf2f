package cn.lanlarex.www.pay.channel;

import android.app.Activity;

/**
 * Alipay as a pay channel; it pays the same way as {@link AlipayPayHandler}.
 */
public class AlipayPayChannel implements PayChannel {
    private final Activity activity;
    private final String payString;

    public AlipayPayChannel(Activity activity, String payString) {
        this.activity = activity;
        this.payString = payString;
    }

    @Override
    public void pay() {
        AlipayPayHandler.payWithAlipay(activity, payString);
    }
}
