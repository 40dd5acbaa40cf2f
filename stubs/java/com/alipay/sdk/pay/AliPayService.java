// Stand-in for the pay-service helper com.alipay.sdk.pay.AliPayService (missing from the served
// payment SDK); not the real class, only the members this project uses. Nothing is paid: every pay
// request is recorded and answered payFail with the SDK's "cancelled by user" status 6001.
package com.alipay.sdk.pay;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AliPayService {

    /** Result status for a payment the user cancelled. */
    public static final String STATUS_CANCELLED = "6001";

    /** The orders pay was asked to pay, in order (for inspection). */
    public static final List<String> REQUESTED_ORDERS = new ArrayList<>();

    private final Activity activity;
    private final PayResponseLis listener;
    private String partner;
    private String seller;
    private String rsaPrivateKey;
    private String notifyUrl;

    public AliPayService(Activity activity, PayResponseLis listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void init(String partner, String seller, String rsaPrivateKey, String notifyUrl) {
        this.partner = partner;
        this.seller = seller;
        this.rsaPrivateKey = rsaPrivateKey;
        this.notifyUrl = notifyUrl;
    }

    public void pay(String subject, String orderId, String price) {
        REQUESTED_ORDERS.add(orderId + " " + price);
        if (listener != null) {
            listener.payFail(STATUS_CANCELLED);
        }
    }

    public interface PayResponseLis {
        void paySuccess(String response);

        void payFail(String response);
    }
}
