/*
 * Callback pair for a payment's outcome: one method for success, one for failure.
 */
package cn.lanlarex.www.pay;

public interface PayResultListener {

    void paySuccess();

    void payFailure();

}
