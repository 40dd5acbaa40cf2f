/*
 * Looks up each view of a cancel-rent order row by resource id and stores it in the matching field
 * of the row's holder, then clears those fields again on unbind. The constructor does all the
 * lookups at once. Unbind works only once, because the stored target is set to null and a second
 * call throws.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CancelRentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CancelRentListAdapter.ViewHolder target;

  public CancelRentListAdapter$ViewHolder_ViewBinding(CancelRentListAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can clear the same fields later.
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so a layout missing any of these ids fails when the row is created.
    target.mRentHourOrderText = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_text, "field 'mRentHourOrderText'", TextView.class);
    target.mOrderNumberText = Utils.findRequiredViewAsType(source, R.id.order_number_text, "field 'mOrderNumberText'", TextView.class);
    target.mOrderPayWait = Utils.findRequiredViewAsType(source, R.id.order_pay_wait, "field 'mOrderPayWait'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mOrderReturnReserveMoneyText = Utils.findRequiredViewAsType(source, R.id.order_return_reserve_money, "field 'mOrderReturnReserveMoneyText'", TextView.class);
    // The field named tv_show_all holds a RelativeLayout, and the cast is checked against that
    // class.
    target.tv_show_all = Utils.findRequiredViewAsType(source, R.id.layout_show_all, "field 'tv_show_all'", RelativeLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.layout_refund_money = Utils.findRequiredViewAsType(source, R.id.layout_refund_money, "field 'layout_refund_money'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CancelRentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any repeated call fails at the null check above.
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.mRentHourOrderText = null;
    target.mOrderNumberText = null;
    target.mOrderPayWait = null;
    target.mRv = null;
    target.mOrderReturnReserveMoneyText = null;
    target.tv_show_all = null;
    target.layout = null;
    target.layout_refund_money = null;
  }
}
