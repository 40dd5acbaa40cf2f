package cn.lanlarex.www.utils.payment;

import android.app.Activity;

import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;

/**
 * Holds what the payment link sets up (screen, callback, payment number, link) and pays through
 * {@link PayHelper}; the outcome goes to the callback with the link and payment number.
 */
public class PaymentManager {
    private static final PaymentManager INSTANCE = new PaymentManager();

    private Activity activity;
    private PaymentCallbacks.PaymentCallback callback;
    private String paymentNum;
    private String jumpUrl;

    public static PaymentManager getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(PaymentCallbacks.PaymentCallback callback) {
        this.callback = callback;
    }

    public void setPaymentNum(String paymentNum) {
        this.paymentNum = paymentNum;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    /**
     * The screen is going away: it no longer hears about a payment it started.
     */
    public void unregister(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            this.callback = null;
        }
    }

    public void pay(Integer payWay, String paymentInfo) {
        final PaymentCallbacks.PaymentCallback payCallback = callback;
        final String url = jumpUrl;
        final String num = paymentNum;
        new PayHelper(activity).setPayCallback(new PayCallback() {
            @Override
            public void paySuccess() {
                if (payCallback != null && payCallback == PaymentManager.this.callback) {
                    payCallback.onPaySuccess(url, num);
                }
            }

            @Override
            public void payFailure() {
                if (payCallback != null && payCallback == PaymentManager.this.callback) {
                    payCallback.payFailure();
                }
            }
        }).pay(payWay, paymentInfo);
    }
}
