/*
 * Callback contract for a deduction panel: payment method changes, deduction result with its
 * detail, dismissal, a shown check, and reset.
 */
package cn.lanlarex.www.ui.buy.widget;

import com.brarevio.community.feed.model.DeductionDetail;

public interface DeductionListener {
    void onPaymentMethodChanged(int paymentMethod);
    void onDeductionResult(boolean success, DeductionDetail deductionDetail);
    void onDismiss();
    boolean isDeductionShown();
    void reset();
}
