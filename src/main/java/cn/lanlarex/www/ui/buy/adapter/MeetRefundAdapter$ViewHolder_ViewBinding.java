/*
 * Looks up the ten views of a meeting-room refund row by id, stores them in a
 * MeetRefundAdapter.ViewHolder, and clears them on unbind. The constructor is reached from
 * ButterKnife.bind in the holder's constructor, so the fields are set before onBindItem reads
 * them. After unbind the target reference is null, and a second call throws IllegalStateException.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class MeetRefundAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and null after unbind.
   */
  private MeetRefundAdapter.ViewHolder target;

  public MeetRefundAdapter$ViewHolder_ViewBinding(MeetRefundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of a different type, makes the lookup fail when the holder is
    // created. The quoted field name only labels that failure.
    target.mRentHourOrderText = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_text, "field 'mRentHourOrderText'", TextView.class);
    target.mOrderNumberText = Utils.findRequiredViewAsType(source, R.id.order_number_text, "field 'mOrderNumberText'", TextView.class);
    target.mOrderPayWait = Utils.findRequiredViewAsType(source, R.id.order_pay_wait, "field 'mOrderPayWait'", TextView.class);
    target.mOrderImage = Utils.findRequiredViewAsType(source, R.id.orderImage, "field 'mOrderImage'", UWImageView.class);
    target.mOrderNameText = Utils.findRequiredViewAsType(source, R.id.order_name_text, "field 'mOrderNameText'", TextView.class);
    target.mRentHourOrderPriceText = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_price_text, "field 'mRentHourOrderPriceText'", TextView.class);
    target.mRentHourFlow = Utils.findRequiredViewAsType(source, R.id.rent_hour_flow, "field 'mRentHourFlow'", TextView.class);
    // The order list row's binding has none of these three ids. Of the three, MeetRefundAdapter
    // writes only to order_return_reserve_money.
    target.mOrderReturnReserveActual = Utils.findRequiredViewAsType(source, R.id.order_return_reserve_actual, "field 'mOrderReturnReserveActual'", TextView.class);
    target.mOrderReturnReserveMoney = Utils.findRequiredViewAsType(source, R.id.order_return_reserve_money, "field 'mOrderReturnReserveMoney'", TextView.class);
    target.mOrderReturnReserveMoneyText = Utils.findRequiredViewAsType(source, R.id.order_return_reserve_money_text, "field 'mOrderReturnReserveMoneyText'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the fields can be cleared after this.target is nulled.
    MeetRefundAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRentHourOrderText = null;
    target.mOrderNumberText = null;
    target.mOrderPayWait = null;
    target.mOrderImage = null;
    target.mOrderNameText = null;
    target.mRentHourOrderPriceText = null;
    target.mRentHourFlow = null;
    target.mOrderReturnReserveActual = null;
    target.mOrderReturnReserveMoney = null;
    target.mOrderReturnReserveMoneyText = null;
  }
}
