/*
 * Binds the single image view of an order item row to its holder field, and clears it on unbind.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class ShopOrderItemAdapter$ViewHolder$$ViewBinder<T extends ShopOrderItemAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_order_item_img, "field 'shopOrderItemImg'");
    target.shopOrderItemImg = finder.castView(view, R.id.shop_order_item_img, "field 'shopOrderItemImg'");
  }

  @Override public void unbind(T target) {
    // Releases the view reference so the holder does not retain it.
    target.shopOrderItemImg = null;
  }
}
