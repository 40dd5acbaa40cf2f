/*
 * Fills the view fields of ShopOrderDetailAdapter.ViewHeaderHolder from the inflated order header
 * layout and later clears them. The constructor is reached through ButterKnife.bind in the
 * holder's constructor and resolves each field by resource id under source. unbind drops the
 * holder and nulls those same 15 fields, and may be called once only.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopOrderDetailAdapter$ViewHeaderHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private ShopOrderDetailAdapter.ViewHeaderHolder target;

  /**
   * Each lookup fails with an error naming the field when the id is absent under source. For the
   * typed lookups, it also fails when the view found has another class.
   */
  public ShopOrderDetailAdapter$ViewHeaderHolder_ViewBinding(
      ShopOrderDetailAdapter.ViewHeaderHolder target, View source) {
    this.target = target;

    target.llAwait = Utils.findRequiredViewAsType(source, R.id.ll_await, "field 'llAwait'", LinearLayout.class);
    target.tvLeftTime = Utils.findRequiredViewAsType(source, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
    target.shopOrderNumber = Utils.findRequiredViewAsType(source, R.id.shop_order_number, "field 'shopOrderNumber'", TextView.class);
    // viewSpace is declared as a plain View, so it is fetched without a type check and any kind of
    // view with this id is accepted.
    target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    target.shopReceiverName = Utils.findRequiredViewAsType(source, R.id.shop_receiver_name, "field 'shopReceiverName'", TextView.class);
    target.shopReceiverPhone = Utils.findRequiredViewAsType(source, R.id.shop_receiver_phone, "field 'shopReceiverPhone'", TextView.class);
    target.shopReceiverAddress = Utils.findRequiredViewAsType(source, R.id.shop_receiver_address, "field 'shopReceiverAddress'", TextView.class);
    target.shopOrderStatusTv = Utils.findRequiredViewAsType(source, R.id.shop_order_status_tv, "field 'shopOrderStatusTv'", TextView.class);
    target.shop_order_down_success = Utils.findRequiredViewAsType(source, R.id.shop_order_down_success, "field 'shop_order_down_success'", TextView.class);
    target.shopOrderStatusTime = Utils.findRequiredViewAsType(source, R.id.shop_order_status_time, "field 'shopOrderStatusTime'", TextView.class);
    target.tvShopOrderDelivery = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_delivery, "field 'tvShopOrderDelivery'", TextView.class);
    target.tvShopOrderSelfLifting = Utils.findRequiredViewAsType(source, R.id.tv_shop_order_self_lifting, "field 'tvShopOrderSelfLifting'", TextView.class);
    target.status_transport = Utils.findRequiredViewAsType(source, R.id.status_transport, "field 'status_transport'", RelativeLayout.class);
    target.llSelfLifting = Utils.findRequiredViewAsType(source, R.id.ll_self_lifting, "field 'llSelfLifting'", LinearLayout.class);
    target.llDelivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopOrderDetailAdapter.ViewHeaderHolder target = this.target;
    // Guards the one-time rule: after the first unbind, target is null and further calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAwait = null;
    target.tvLeftTime = null;
    target.shopOrderNumber = null;
    target.viewSpace = null;
    target.shopReceiverName = null;
    target.shopReceiverPhone = null;
    target.shopReceiverAddress = null;
    target.shopOrderStatusTv = null;
    target.shop_order_down_success = null;
    target.shopOrderStatusTime = null;
    target.tvShopOrderDelivery = null;
    target.tvShopOrderSelfLifting = null;
    target.status_transport = null;
    target.llSelfLifting = null;
    target.llDelivery = null;
  }
}
