/*
 * Connects a confirm-order row holder to its views: the constructor looks up seven ids in the row
 * view and stores each view in the matching holder field, and unbind sets those fields back to
 * null. A binding can be unbound once; after that it keeps no holder, and a second call throws.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.CustomAngleImageView;

public class ShopOrderConfirmAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopOrderConfirmAdapter.ViewHolder target;

  public ShopOrderConfirmAdapter$ViewHolder_ViewBinding(ShopOrderConfirmAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the row
    // view or the view is not of the requested class.
    target.mShopOrderConfirmItemIv = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_item_iv, "field 'mShopOrderConfirmItemIv'", CustomAngleImageView.class);
    target.mShopOrderConfirmItemPrice = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_item_price, "field 'mShopOrderConfirmItemPrice'", TextView.class);
    target.mShopOrderConfirmItemAmount = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_item_amount, "field 'mShopOrderConfirmItemAmount'", TextView.class);
    target.mShopOrderConfirmItemName = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_item_name, "field 'mShopOrderConfirmItemName'", TextView.class);
    target.mShopOrderConfirmItemSku = Utils.findRequiredViewAsType(source, R.id.shop_order_confirm_item_sku, "field 'mShopOrderConfirmItemSku'", TextView.class);
    // The divider is kept as a plain View, so no class check is made.
    target.mShopOrderConfirmItemDivider = Utils.findRequiredView(source, R.id.shop_order_confirm_item_divider, "field 'mShopOrderConfirmItemDivider'");
    target.tvAddressError = Utils.findRequiredViewAsType(source, R.id.tv_address_error, "field 'tvAddressError'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderConfirmAdapter.ViewHolder target = this.target;
    // Clearing the holder reference before nulling the fields is what makes a repeated unbind fail
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopOrderConfirmItemIv = null;
    target.mShopOrderConfirmItemPrice = null;
    target.mShopOrderConfirmItemAmount = null;
    target.mShopOrderConfirmItemName = null;
    target.mShopOrderConfirmItemSku = null;
    target.mShopOrderConfirmItemDivider = null;
    target.tvAddressError = null;
  }
}
