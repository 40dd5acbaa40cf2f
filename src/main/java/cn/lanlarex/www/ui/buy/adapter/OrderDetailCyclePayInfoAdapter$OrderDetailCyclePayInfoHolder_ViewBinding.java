/*
 * Fills the pay-way and money text fields of an OrderDetailCyclePayInfoHolder from its row view by
 * id, and nulls them on unbind. A second unbind throws IllegalStateException.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class OrderDetailCyclePayInfoAdapter$OrderDetailCyclePayInfoHolder_ViewBinding implements Unbinder {
  private OrderDetailCyclePayInfoAdapter.OrderDetailCyclePayInfoHolder target;

  public OrderDetailCyclePayInfoAdapter$OrderDetailCyclePayInfoHolder_ViewBinding(
      OrderDetailCyclePayInfoAdapter.OrderDetailCyclePayInfoHolder target, View source) {
    this.target = target;

    // Binding fails at once if tv_payway or tv_money is missing or is not a TextView.
    target.mTvPayway = Utils.findRequiredViewAsType(source, R.id.tv_payway, "field 'mTvPayway'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailCyclePayInfoAdapter.OrderDetailCyclePayInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPayway = null;
    target.mTvMoney = null;
  }
}
