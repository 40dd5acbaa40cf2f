package cn.lanlarex.www.pay.channel;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import cn.lanlarex.www.pay.PayResultDispatcher;

/**
 * Pays with Alipay. payInfo is the signed order string from the server. The SDK call blocks, so it
 * runs on its own thread; the outcome goes to PayResultDispatcher on the main thread: result
 * status "9000" is a success, anything else (cancelled, failed, pending) a failure.
 */
public class AlipayPayHandler implements PayHandler {
    static final String STATUS_SUCCESS = "9000";

    private final Activity activity;
    private final String payInfo;

    public AlipayPayHandler(Activity activity, String payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void pay() {
        payWithAlipay(activity, payInfo);
    }

    static void payWithAlipay(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                final boolean success = result != null && STATUS_SUCCESS.equals(result.get("resultStatus"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            PayResultDispatcher.getInstance().paySuccess();
                        } else {
                            PayResultDispatcher.getInstance().payFailure();
                        }
                    }
                });
            }
        }).start();
    }
}
