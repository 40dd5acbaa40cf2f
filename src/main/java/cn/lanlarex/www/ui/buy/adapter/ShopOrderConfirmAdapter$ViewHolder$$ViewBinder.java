/*
 * Binds the six child views of one order-confirmation list row to the matching fields of a
 * ShopOrderConfirmAdapter.ViewHolder, and clears them again. The `bind` method must run before the
 * holder reads its fields, and `unbind` reverses it. Both are driven through ButterKnife's
 * ViewBinder contract.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class ShopOrderConfirmAdapter$ViewHolder$$ViewBinder<T extends ShopOrderConfirmAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // `findRequiredView` fails when the id is absent from `source`. The quoted field name is the
    // text placed in that error, so a layout missing an id stops binding at that step.
    view = finder.findRequiredView(source, R.id.shop_order_confirm_item_iv, "field 'mShopOrderConfirmItemIv'");
    // `castView` converts the found View to the field's declared type and reports the same field
    // text if the types do not match.
    target.mShopOrderConfirmItemIv = finder.castView(view, R.id.shop_order_confirm_item_iv, "field 'mShopOrderConfirmItemIv'");
    view = finder.findRequiredView(source, R.id.shop_order_confirm_item_price, "field 'mShopOrderConfirmItemPrice'");
    target.mShopOrderConfirmItemPrice = finder.castView(view, R.id.shop_order_confirm_item_price, "field 'mShopOrderConfirmItemPrice'");
    view = finder.findRequiredView(source, R.id.shop_order_confirm_item_amount, "field 'mShopOrderConfirmItemAmount'");
    target.mShopOrderConfirmItemAmount = finder.castView(view, R.id.shop_order_confirm_item_amount, "field 'mShopOrderConfirmItemAmount'");
    view = finder.findRequiredView(source, R.id.shop_order_confirm_item_name, "field 'mShopOrderConfirmItemName'");
    target.mShopOrderConfirmItemName = finder.castView(view, R.id.shop_order_confirm_item_name, "field 'mShopOrderConfirmItemName'");
    view = finder.findRequiredView(source, R.id.shop_order_confirm_item_sku, "field 'mShopOrderConfirmItemSku'");
    target.mShopOrderConfirmItemSku = finder.castView(view, R.id.shop_order_confirm_item_sku, "field 'mShopOrderConfirmItemSku'");
    view = finder.findRequiredView(source, R.id.shop_order_confirm_item_divider, "field 'mShopOrderConfirmItemDivider'");
    // No cast is needed here, since the divider is stored as a plain View.
    target.mShopOrderConfirmItemDivider = view;
  }

  @Override public void unbind(T target) {
    // Nulling every bound field lets the holder outlive its row without keeping the views, or the
    // context behind them, reachable.
    target.mShopOrderConfirmItemIv = null;
    target.mShopOrderConfirmItemPrice = null;
    target.mShopOrderConfirmItemAmount = null;
    target.mShopOrderConfirmItemName = null;
    target.mShopOrderConfirmItemSku = null;
    target.mShopOrderConfirmItemDivider = null;
  }
}
