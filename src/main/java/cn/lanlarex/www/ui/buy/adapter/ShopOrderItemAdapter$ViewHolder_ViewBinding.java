/*
 * Connects an order-item thumbnail holder to its single image view: the constructor finds and
 * type-checks the view by id and stores it in the holder, and unbind nulls it again; a second
 * unbind throws since the holder reference is already cleared.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ShopOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopOrderItemAdapter.ViewHolder target;

  public ShopOrderItemAdapter$ViewHolder_ViewBinding(ShopOrderItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.shopOrderItemImg = Utils.findRequiredViewAsType(source, R.id.shop_order_item_img, "field 'shopOrderItemImg'", UWImageView.class);
  }

  @Override
  public void unbind() {
    ShopOrderItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopOrderItemImg = null;
  }
}
