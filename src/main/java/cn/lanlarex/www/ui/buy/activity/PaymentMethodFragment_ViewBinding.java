/*
 * Binds PaymentMethodFragment's two custom views from its layout by id and type. Binding fails
 * with the field name if either view is missing, and unbind nulls both fields and refuses a second
 * call.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.buy.widget.PaymentIdentityView;
import cn.lanlarex.www.ui.buy.widget.PaymentMethodView;

public class PaymentMethodFragment_ViewBinding implements Unbinder {
  private PaymentMethodFragment target;

  public PaymentMethodFragment_ViewBinding(PaymentMethodFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, so a layout that uses another view type
    // fails here rather than at first use.
    target.mViewPaymentIdentity = Utils.findRequiredViewAsType(source, R.id.view_payment_identity, "field 'mViewPaymentIdentity'", PaymentIdentityView.class);
    target.mViewPaymentMethod = Utils.findRequiredViewAsType(source, R.id.view_payment_method, "field 'mViewPaymentMethod'", PaymentMethodView.class);
  }

  @Override
  public void unbind() {
    PaymentMethodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPaymentIdentity = null;
    target.mViewPaymentMethod = null;
  }
}
