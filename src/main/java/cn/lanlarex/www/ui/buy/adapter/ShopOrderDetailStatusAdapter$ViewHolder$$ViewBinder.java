/*
 * Looks up six required views in one order-detail status row and stores each, cast to its field
 * type, on a ShopOrderDetailStatusAdapter.ViewHolder. The `unbind` method later clears exactly
 * those six fields.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class ShopOrderDetailStatusAdapter$ViewHolder$$ViewBinder<T extends ShopOrderDetailStatusAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is first fetched as a required view and then cast. A missing id or a wrong type
    // stops binding and names the field in the error, and fields after it stay unset.
    view = finder.findRequiredView(source, R.id.shop_order_detail_line, "field 'shopOrderDetailLine'");
    target.shopOrderDetailLine = finder.castView(view, R.id.shop_order_detail_line, "field 'shopOrderDetailLine'");
    view = finder.findRequiredView(source, R.id.shop_order_curr, "field 'shopOrderCurr'");
    target.shopOrderCurr = finder.castView(view, R.id.shop_order_curr, "field 'shopOrderCurr'");
    view = finder.findRequiredView(source, R.id.shop_order_curr2, "field 'shopOrderCurr2'");
    target.shopOrderCurr2 = finder.castView(view, R.id.shop_order_curr2, "field 'shopOrderCurr2'");
    view = finder.findRequiredView(source, R.id.shop_order_status, "field 'shopOrderStatus'");
    target.shopOrderStatus = finder.castView(view, R.id.shop_order_status, "field 'shopOrderStatus'");
    view = finder.findRequiredView(source, R.id.shop_order_time, "field 'shopOrderTime'");
    target.shopOrderTime = finder.castView(view, R.id.shop_order_time, "field 'shopOrderTime'");
    view = finder.findRequiredView(source, R.id.shop_order_detail_line2, "field 'shopOrderDetailLine2'");
    target.shopOrderDetailLine2 = finder.castView(view, R.id.shop_order_detail_line2, "field 'shopOrderDetailLine2'");
  }

  @Override public void unbind(T target) {
    // Clearing mirrors `bind` field for field, so a field added to one method needs a line in the
    // other.
    target.shopOrderDetailLine = null;
    target.shopOrderCurr = null;
    target.shopOrderCurr2 = null;
    target.shopOrderStatus = null;
    target.shopOrderTime = null;
    target.shopOrderDetailLine2 = null;
  }
}
