/*
 * Connects the five text views of a refund-order footer holder to the views found under a source
 * view, and clears them again on unbind. The constructor fills each field, and unbind empties the
 * same fields.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class RefundOrderDetailAdapter$ViewFooterHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null on the first unbind, which marks this binder as
   * spent.
   */
  private RefundOrderDetailAdapter.ViewFooterHolder target;

  public RefundOrderDetailAdapter$ViewFooterHolder_ViewBinding(RefundOrderDetailAdapter.ViewFooterHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not a
    // TextView, so a footer layout without any one of these ids fails here.
    target.mOrderReturnStateNumber = Utils.findRequiredViewAsType(source, R.id.order_return_state_number, "field 'mOrderReturnStateNumber'", TextView.class);
    target.mOrderMoney = Utils.findRequiredViewAsType(source, R.id.order_money, "field 'mOrderMoney'", TextView.class);
    target.mOrderRefundMoney = Utils.findRequiredViewAsType(source, R.id.order_refund_money, "field 'mOrderRefundMoney'", TextView.class);
    target.mOrderSource = Utils.findRequiredViewAsType(source, R.id.order_source, "field 'mOrderSource'", TextView.class);
    target.mRefundTime = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'mRefundTime'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundOrderDetailAdapter.ViewFooterHolder target = this.target;
    // A second call finds target already null and throws, so each binder can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderReturnStateNumber = null;
    target.mOrderMoney = null;
    target.mOrderRefundMoney = null;
    target.mOrderSource = null;
    target.mRefundTime = null;
  }
}
