/*
 * Starts a payment from URL query values instead of navigating: payWay selects the method and
 * paymentInfo goes to PayHelper. Results are reported back through the context. Every path returns
 * an intent with no target class and isEndJump set.
 */
package cn.lanlarex.www.jumpBeans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.www.pay.PayCallback;
import cn.lanlarex.www.pay.PayHelper;
import cn.lanlarex.www.web.WebPayListener;

import java.util.HashMap;

/**
 * 支付
 */

public class JumpTopayment extends JumpLanlarexVo {

    @Override
    protected Intent jump(Context context, String url, boolean isH5) {
        final HashMap<String, String> params = UrlRouter.getInstance().parseQuery(url);
        // A missing or non-numeric payWay ends the jump at once, before any PayHelper is created.
        Integer payWay = parsePayWay(params.get("payWay"));
        if (payWay == null) {
            return new Intent().putExtra("isEndJump", true);
        }
        // The context must be an Activity or this cast throws, even when the context implements
        // neither listener.
        PayHelper helper = new PayHelper((Activity) context);
        // A WebPayListener context gets success with the original URL and paymentNum, and failure
        // is forwarded to it. A context that is only a PayCallback receives results directly. Any
        // other context starts no payment.
        if (context instanceof WebPayListener) {
            final WebPayListener webPayerListener = (WebPayListener) context;
            helper.setPayCallback(new PayCallback() {
                @Override
                public void paySuccess() {
                    webPayerListener.onPaySuccess(url, params.get("paymentNum"));
                }

                @Override
                public void payFailure() {
                    webPayerListener.payFailure();
                }
            }).pay(payWay, params.get("paymentInfo"));
        } else if (context instanceof PayCallback) {
            helper.setPayCallback((PayCallback) context)
                    .pay(payWay, params.get("paymentInfo"));
        }
        return new Intent().putExtra("isEndJump", true);
    }

    /**
     * Returns null rather than throwing, so payWay=abc and an absent payWay both end the jump
     * quietly.
     */
    private static Integer parsePayWay(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
