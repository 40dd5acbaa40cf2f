/*
 * Starts a payment in place instead of opening a screen. The tag's paymentNum, payWay and
 * paymentInfo parameters and the tag itself go to the PaymentManager singleton, and then pay is
 * called.
 */
package cn.lanlarex.www.manager.jumpManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.lanlarex.www.manager.JumpUrlParser;
import cn.lanlarex.www.utils.payment.PaymentCallbacks;
import cn.lanlarex.www.utils.payment.PaymentManager;

import java.util.HashMap;

public class JumpTopayment extends JumpLanlarexVo {
    @Override
    protected Intent jump(Context context, String tag, boolean isPushJump) {
        HashMap<String, String> paramMap = JumpUrlParser.getInstance().parseParams(tag);
        // The caller must be an Activity implementing PaymentCallbacks.PaymentCallback, or these
        // casts throw ClassCastException; payWay must be an integer string.
        PaymentManager.getInstance().setActivity((Activity) context);
        PaymentManager.getInstance().setCallback((PaymentCallbacks.PaymentCallback)context);
        PaymentManager.getInstance().setPaymentNum(paramMap.get("paymentNum"));
        PaymentManager.getInstance().setJumpUrl(tag);
        PaymentManager.getInstance().pay(Integer.valueOf(paramMap.get("payWay")), paramMap.get("paymentInfo"));
        return new Intent().putExtra("isEndJump", true);

    }
}
