/*
 * Adds to the pay listener pair a callback carrying an orderSn and an error message.
 */
package cn.lanlarex.www.callback;

import cn.lanlarex.www.pay.PayResultListener;

public interface PayResultCallback extends PayResultListener {
    void onPayResult(String orderSn, String errorMsg);
}
