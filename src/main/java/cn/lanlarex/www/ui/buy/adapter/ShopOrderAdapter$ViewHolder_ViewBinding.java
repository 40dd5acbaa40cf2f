/*
 * Connects the views of one order-list row to the fields of a ShopOrderAdapter.ViewHolder, and
 * later disconnects them. The constructor runs once per holder and looks up seventeen views by id
 * inside the row view. These are the order number and status labels, the nested product list, the
 * single-product image and texts, the count and amount labels, and the four action buttons with
 * their container. unbind clears those same fields and drops its own reference to the holder,
 * after which a second call throws.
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
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ShopOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopOrderAdapter.ViewHolder target;

  public ShopOrderAdapter$ViewHolder_ViewBinding(ShopOrderAdapter.ViewHolder target,
      View source) {
    // The holder is kept only so that unbind can find the fields to clear later.
    this.target = target;

    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // a different type, so a layout mismatch shows up when the row is created rather than later as
    // a null field.
    target.shopOrderItemTime = Utils.findRequiredViewAsType(source, R.id.shop_order_item_time, "field 'shopOrderItemTime'", TextView.class);
    target.shopOrderItemState = Utils.findRequiredViewAsType(source, R.id.shop_order_item_state, "field 'shopOrderItemState'", TextView.class);
    target.shopOrderProductRv = Utils.findRequiredViewAsType(source, R.id.shop_order_product_rv, "field 'shopOrderProductRv'", RecyclerView.class);
    target.shopOrderItemSingleImg = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_img, "field 'shopOrderItemSingleImg'", UWImageView.class);
    target.shopOrderItemSinglePrice = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_price, "field 'shopOrderItemSinglePrice'", TextView.class);
    target.shopOrderItemSingleCount = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_count, "field 'shopOrderItemSingleCount'", TextView.class);
    target.shopOrderItemSingleTv = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_tv, "field 'shopOrderItemSingleTv'", TextView.class);
    target.shopOrderItemSingleDesc = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_desc, "field 'shopOrderItemSingleDesc'", TextView.class);
    target.shopOrderItemSingleLy = Utils.findRequiredViewAsType(source, R.id.shop_order_item_single_ly, "field 'shopOrderItemSingleLy'", RelativeLayout.class);
    target.shopOrderItemClick = Utils.findRequiredViewAsType(source, R.id.shop_order_item_click, "field 'shopOrderItemClick'", RelativeLayout.class);
    target.shopOrderCount = Utils.findRequiredViewAsType(source, R.id.shop_order_count, "field 'shopOrderCount'", TextView.class);
    target.orderRental = Utils.findRequiredViewAsType(source, R.id.order_rental, "field 'orderRental'", TextView.class);
    target.shopOrderListItemCancel = Utils.findRequiredViewAsType(source, R.id.shop_order_list_item_cancel, "field 'shopOrderListItemCancel'", TextView.class);
    target.shopOrderListItemPay = Utils.findRequiredViewAsType(source, R.id.shop_order_list_item_pay, "field 'shopOrderListItemPay'", TextView.class);
    target.shopOrderListItemReceive = Utils.findRequiredViewAsType(source, R.id.shop_order_list_item_receive, "field 'shopOrderListItemReceive'", TextView.class);
    target.shopOrderListItemEvaluate = Utils.findRequiredViewAsType(source, R.id.shop_order_list_item_evaluate, "field 'shopOrderListItemEvaluate'", TextView.class);
    target.shopOrderListItemButtonLl = Utils.findRequiredViewAsType(source, R.id.shop_order_list_item_button_ll, "field 'shopOrderListItemButtonLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopOrderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call hits the null check above and does
    // not clear the holder twice.
    this.target = null;

    // Nulling each field lets the row's views be released even if the holder object lives on; this
    // list must name the same fields as the constructor.
    target.shopOrderItemTime = null;
    target.shopOrderItemState = null;
    target.shopOrderProductRv = null;
    target.shopOrderItemSingleImg = null;
    target.shopOrderItemSinglePrice = null;
    target.shopOrderItemSingleCount = null;
    target.shopOrderItemSingleTv = null;
    target.shopOrderItemSingleDesc = null;
    target.shopOrderItemSingleLy = null;
    target.shopOrderItemClick = null;
    target.shopOrderCount = null;
    target.orderRental = null;
    target.shopOrderListItemCancel = null;
    target.shopOrderListItemPay = null;
    target.shopOrderListItemReceive = null;
    target.shopOrderListItemEvaluate = null;
    target.shopOrderListItemButtonLl = null;
  }
}
