/*
 * Binds the four views of a shop order comment row into a ShopOrderCommentAdapter.ViewHolder by
 * resource id, and unbind clears those same four fields. The ids match ones the order row binder
 * also requires, so layouts sharing those ids can be bound by either holder.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class ShopOrderCommentAdapter$ViewHolder$$ViewBinder<T extends ShopOrderCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is required, and a missing view or one of the wrong class raises an exception naming
   * the field. The image must be a UWImageView and the single-item container a RelativeLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_order_item_single_img, "field 'shopOrderItemSingleImg'");
    target.shopOrderItemSingleImg = (UWImageView) finder.castView(view, R.id.shop_order_item_single_img, "field 'shopOrderItemSingleImg'");
    view = finder.findRequiredView(source, R.id.shop_order_item_single_tv, "field 'shopOrderItemSingleTv'");
    target.shopOrderItemSingleTv = (TextView) finder.castView(view, R.id.shop_order_item_single_tv, "field 'shopOrderItemSingleTv'");
    view = finder.findRequiredView(source, R.id.shop_order_item_single_ly, "field 'shopOrderItemSingleLy'");
    target.shopOrderItemSingleLy = (RelativeLayout) finder.castView(view, R.id.shop_order_item_single_ly, "field 'shopOrderItemSingleLy'");
    view = finder.findRequiredView(source, R.id.shop_order_list_item_evaluate, "field 'shopOrderListItemEvaluate'");
    target.shopOrderListItemEvaluate = (TextView) finder.castView(view, R.id.shop_order_list_item_evaluate, "field 'shopOrderListItemEvaluate'");
  }

  /**
   * Nulls exactly the four fields bind filled, so none of them is usable afterwards until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.shopOrderItemSingleImg = null;
    target.shopOrderItemSingleTv = null;
    target.shopOrderItemSingleLy = null;
    target.shopOrderListItemEvaluate = null;
  }
}
