/*
 * Connects a status-timeline row holder to its six views: the constructor finds each id in the row
 * view, checks its class and stores it in the holder, and unbind clears those fields along with
 * its own holder reference. A missing id or wrong view class fails at construction with a message
 * naming the field; a second unbind throws because the holder reference is already gone.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopOrderDetailStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopOrderDetailStatusAdapter.ViewHolder target;

  public ShopOrderDetailStatusAdapter$ViewHolder_ViewBinding(
      ShopOrderDetailStatusAdapter.ViewHolder target, View source) {
    this.target = target;

    target.shopOrderDetailLine = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_line, "field 'shopOrderDetailLine'", ImageView.class);
    target.shopOrderCurr = Utils.findRequiredViewAsType(source, R.id.shop_order_curr, "field 'shopOrderCurr'", ImageView.class);
    target.shopOrderCurr2 = Utils.findRequiredViewAsType(source, R.id.shop_order_curr2, "field 'shopOrderCurr2'", ImageView.class);
    target.shopOrderStatus = Utils.findRequiredViewAsType(source, R.id.shop_order_status, "field 'shopOrderStatus'", TextView.class);
    target.shopOrderTime = Utils.findRequiredViewAsType(source, R.id.shop_order_time, "field 'shopOrderTime'", TextView.class);
    target.shopOrderDetailLine2 = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_line2, "field 'shopOrderDetailLine2'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopOrderDetailStatusAdapter.ViewHolder target = this.target;
    // Checked before clearing, so the fields are only nulled once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopOrderDetailLine = null;
    target.shopOrderCurr = null;
    target.shopOrderCurr2 = null;
    target.shopOrderStatus = null;
    target.shopOrderTime = null;
    target.shopOrderDetailLine2 = null;
  }
}
