/*
 * Binds the footer holder's clear-invalid TextView from the row view and clears it on unbind. The
 * holder reference is set to null on the first unbind, so a second call throws
 * IllegalStateException.
 */
package cn.lanlarex.www.ui.buy.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShoppingCartAdapter$ViewHolderFooter_ViewBinding implements Unbinder {
  private ShoppingCartAdapter.ViewHolderFooter target;

  public ShoppingCartAdapter$ViewHolderFooter_ViewBinding(ShoppingCartAdapter.ViewHolderFooter target,
      View source) {
    this.target = target;

    // Throws if the row has no view with this id or the view is not a TextView, naming the field
    // in the message.
    target.mShopCarEditClearInvalid = Utils.findRequiredViewAsType(source, R.id.shop_car_edit_clear_invalid, "field 'mShopCarEditClearInvalid'", TextView.class);
  }

  @Override
  public void unbind() {
    ShoppingCartAdapter.ViewHolderFooter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mShopCarEditClearInvalid = null;
  }
}
