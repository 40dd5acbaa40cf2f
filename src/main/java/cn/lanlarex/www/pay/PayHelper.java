package cn.lanlarex.www.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.lanlarex.www.pay.channel.PayHandler;

/**
 * Client-side entry for paying an order: {@link #pay(int, String)} hands the pay way and the pay
 * data from the server to the matching pay channel (1 Alipay, 3 WeChat, 7 and 8 Ping++; see
 * ActivityPayHandlerFactory) and reports the outcome to the callback set on this helper. The
 * callback is read when the result arrives, so it may be set before or after pay. A pay way
 * without a channel is reported as a failure once pay has returned, as the pay SDKs answer.
 */
public class PayHelper implements PayResultListener {
    private Activity activity;
    private PayCallback callback;
    private boolean started;
    private int payWay;
    private String payInfo;

    public PayHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Binds the helper to activity; an activity that is itself a PayCallback also becomes the
     * callback, unless one was set already.
     */
    public PayHelper attach(Activity activity) {
        this.activity = activity;
        if (callback == null && activity instanceof PayCallback) {
            callback = (PayCallback) activity;
        }
        return this;
    }

    public PayHelper setPayCallback(PayCallback callback) {
        this.callback = callback;
        return this;
    }

    public PayHelper setCallback(PayCallback callback) {
        return setPayCallback(callback);
    }

    public PayHelper setPayListener(PayCallback callback) {
        return setPayCallback(callback);
    }

    public void pay(int payWay, String payInfo) {
        this.payWay = payWay;
        this.payInfo = payInfo;
        this.started = true;
        PayHandler handler = PayHandlerFactory.getInstance().createHandler(activity).createHandler(payWay, payInfo);
        if (handler == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    payFailure();
                }
            });
            return;
        }
        PayResultDispatcher.getInstance().addListener(this);
        handler.pay();
    }

    /**
     * Starts the last payment again with the same pay way and data; does nothing before the first
     * pay.
     */
    public void repay() {
        if (started) {
            pay(payWay, payInfo);
        }
    }

    public void retry() {
        repay();
    }

    /**
     * Without arguments: the same as repay.
     */
    public void pay() {
        repay();
    }

    /**
     * Stops waiting for the outcome of the current payment: the callback will not hear it.
     */
    public void cancel() {
        PayResultDispatcher.getInstance().clearListeners();
    }

    @Override
    public void paySuccess() {
        if (callback != null) {
            callback.paySuccess();
        }
    }

    @Override
    public void payFailure() {
        if (callback != null) {
            callback.payFailure();
        }
    }
}
