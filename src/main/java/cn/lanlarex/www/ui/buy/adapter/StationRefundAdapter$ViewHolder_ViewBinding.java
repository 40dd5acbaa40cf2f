/*
 * Finds the ten views of a station refund row in the given root view and assigns them to a
 * StationRefundAdapter.ViewHolder. unbind sets them all back to null. Binding happens once, in the
 * constructor, and a second unbind throws IllegalStateException because the target is already
 * cleared.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class StationRefundAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value means the bindings have already been cleared.
   */
  private StationRefundAdapter.ViewHolder target;

  public StationRefundAdapter$ViewHolder_ViewBinding(StationRefundAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // names the field in the message. So a mismatched layout fails as soon as the holder is built.
    target.mRentHourOrderText = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_text, "field 'mRentHourOrderText'", TextView.class);
    target.mOrderNumberText = Utils.findRequiredViewAsType(source, R.id.order_number_text, "field 'mOrderNumberText'", TextView.class);
    target.mOrderPayWait = Utils.findRequiredViewAsType(source, R.id.order_pay_wait, "field 'mOrderPayWait'", TextView.class);
    target.mOrderImage = Utils.findRequiredViewAsType(source, R.id.orderImage, "field 'mOrderImage'", UWImageView.class);
    target.mOrderNameText = Utils.findRequiredViewAsType(source, R.id.order_name_text, "field 'mOrderNameText'", TextView.class);
    target.mRentHourOrderPriceText = Utils.findRequiredViewAsType(source, R.id.rent_hour_order_price_text, "field 'mRentHourOrderPriceText'", TextView.class);
    target.mRentHourFlow = Utils.findRequiredViewAsType(source, R.id.rent_hour_flow, "field 'mRentHourFlow'", TextView.class);
    target.mOrderReturnReserveActual = Utils.findRequiredViewAsType(source, R.id.order_return_reserve_actual, "field 'mOrderReturnReserveActual'", TextView.class);
    target.mOrderReturnReserveMoney = Utils.findRequiredViewAsType(source, R.id.order_return_reserve_money, "field 'mOrderReturnReserveMoney'", TextView.class);
    target.mOrderReturnReserveMoneyText = Utils.findRequiredViewAsType(source, R.id.order_return_reserve_money_text, "field 'mOrderReturnReserveMoneyText'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be nulled first, marking the binding
    // cleared before the view fields are released.
    StationRefundAdapter.ViewHolder target = this.target;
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
