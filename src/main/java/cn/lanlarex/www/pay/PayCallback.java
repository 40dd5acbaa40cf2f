package cn.lanlarex.www.pay;

/**
 * Receives the outcome of a payment started through {@link PayHelper}: paySuccess or payFailure,
 * once per payment.
 */
public interface PayCallback extends PayResultListener {
}
