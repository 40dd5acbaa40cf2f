/*
 * Callback that receives each newly set payment method code as an int.
 */
package cn.lanlarex.www.ui.buy.widget;

public interface PaymentMethodListener {
    void onPaymentMethodSelected(int paymentMethod);
}
