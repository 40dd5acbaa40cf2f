/*
 * Finds the footer row's view for shop_car_edit_clear_invalid and stores it on the footer holder;
 * unbind drops that reference.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class ShoppingCartAdapter$ViewHolderFooter$$ViewBinder<T extends ShoppingCartAdapter.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup: if the layout has no view with this id, binding fails with the
    // quoted field text.
    view = finder.findRequiredView(source, R.id.shop_car_edit_clear_invalid, "field 'mShopCarEditClearInvalid'");
    target.mShopCarEditClearInvalid = finder.castView(view, R.id.shop_car_edit_clear_invalid, "field 'mShopCarEditClearInvalid'");
  }

  @Override public void unbind(T target) {
    target.mShopCarEditClearInvalid = null;
  }
}
