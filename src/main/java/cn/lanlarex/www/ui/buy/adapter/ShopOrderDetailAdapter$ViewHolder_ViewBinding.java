/*
 * Binds the six view fields of an order item row holder, ShopOrderDetailAdapter.ViewHolder, to
 * views in its inflated row layout, and clears them on unbind. The holder's ButterKnife.bind call
 * reaches this constructor. unbind may run once; any further call throws.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ShopOrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopOrderDetailAdapter.ViewHolder target;

  public ShopOrderDetailAdapter$ViewHolder_ViewBinding(ShopOrderDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The image view must be a UWImageView or the typed lookup fails, so the row layout has to
    // declare that exact view class for this id.
    target.shopOrderDetailItemImg = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_item_img, "field 'shopOrderDetailItemImg'", UWImageView.class);
    target.shopOrderDetailItemPrice = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_item_price, "field 'shopOrderDetailItemPrice'", TextView.class);
    target.shopOrderDetailItemSpec = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_item_spec, "field 'shopOrderDetailItemSpec'", TextView.class);
    target.shopOrderDetailItemTitle = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_item_title, "field 'shopOrderDetailItemTitle'", TextView.class);
    target.shopOrderDetailItemNum = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_item_num, "field 'shopOrderDetailItemNum'", TextView.class);
    target.applyForRefund = Utils.findRequiredViewAsType(source, R.id.apply_for_refund, "field 'applyForRefund'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a later unbind hit the null check above.
    this.target = null;

    target.shopOrderDetailItemImg = null;
    target.shopOrderDetailItemPrice = null;
    target.shopOrderDetailItemSpec = null;
    target.shopOrderDetailItemTitle = null;
    target.shopOrderDetailItemNum = null;
    target.applyForRefund = null;
  }
}
