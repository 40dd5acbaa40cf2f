/*
 * Binds the order-status fragment's list, text and layout views from its layout into the
 * fragment's fields, and sends long presses on the express-id text to the fragment's handler. The
 * constructor looks up each view by id and casts it to the field's type. It keeps the express-id
 * view in its own field so unbind can detach that listener. unbind clears every bound field and
 * the listener, and works only once.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopOrderDetailStatusFragment_ViewBinding implements Unbinder {
  private ShopOrderDetailStatusFragment target;

  /**
   * Held here, apart from the fragment's field, so unbind can still reach the view to remove its
   * listener after the fragment's fields are nulled.
   */
  private View viewExpressId;

  public ShopOrderDetailStatusFragment_ViewBinding(
      final ShopOrderDetailStatusFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout or the view is not of the
    // stated class.
    target.shopOrderDetailStatusRv = Utils.findRequiredViewAsType(source, R.id.shop_order_detail_status_rv, "field 'shopOrderDetailStatusRv'", RecyclerView.class);
    target.mShopOrderStatusExpressName = Utils.findRequiredViewAsType(source, R.id.shop_order_status_express_name, "field 'mShopOrderStatusExpressName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_order_status_express_id, "field 'mShopOrderStatusExpressId' and method 'onExpressIdLongClick'");
    target.mShopOrderStatusExpressId = Utils.castView(view, R.id.shop_order_status_express_id, "field 'mShopOrderStatusExpressId'", TextView.class);
    viewExpressId = view;
    // The anonymous listener captures the final target, so it keeps a reference to the fragment
    // until unbind removes it.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The handler's boolean is returned as is, so the fragment decides whether the long press
        // is consumed.
        return target.onExpressIdLongClick();
      }
    });
    target.shop_order_number = Utils.findRequiredViewAsType(source, R.id.shop_order_number, "field 'shop_order_number'", TextView.class);
    target.shop_order_status_express_id_ll = Utils.findRequiredViewAsType(source, R.id.shop_order_status_express_id_ll, "field 'shop_order_status_express_id_ll'", LinearLayout.class);
    target.shop_order_status_express_name_ll = Utils.findRequiredViewAsType(source, R.id.shop_order_status_express_name_ll, "field 'shop_order_status_express_name_ll'", LinearLayout.class);
    target.shop_order_number_ll = Utils.findRequiredViewAsType(source, R.id.shop_order_number_ll, "field 'shop_order_number_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopOrderDetailStatusFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shopOrderDetailStatusRv = null;
    target.mShopOrderStatusExpressName = null;
    target.mShopOrderStatusExpressId = null;
    target.shop_order_number = null;
    target.shop_order_status_express_id_ll = null;
    target.shop_order_status_express_name_ll = null;
    target.shop_order_number_ll = null;

    // Runs after the fields are cleared and relies on viewExpressId still holding the view set in
    // the constructor.
    viewExpressId.setOnLongClickListener(null);
    viewExpressId = null;
  }
}
