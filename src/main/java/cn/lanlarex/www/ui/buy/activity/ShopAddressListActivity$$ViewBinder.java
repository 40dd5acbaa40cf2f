/*
 * Looks up ShopAddressListActivity's list, title and empty-state views by id in a source and
 * stores them in the target's fields, then sends taps on the add-address view to
 * onAddressAddClick. bind must run before those fields are read, and unbind sets them back to
 * null.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class ShopAddressListActivity$$ViewBinder<T extends ShopAddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing, findRequiredView throws, and the quoted text names the field in the
    // error message.
    view = finder.findRequiredView(source, R.id.shop_address_rv, "field 'shop_address_rv'");
    target.shop_address_rv = finder.castView(view, R.id.shop_address_rv, "field 'shop_address_rv'");
    view = finder.findRequiredView(source, R.id.head_title, "field 'head_title'");
    target.head_title = finder.castView(view, R.id.head_title, "field 'head_title'");
    view = finder.findRequiredView(source, R.id.ll_no_address, "field 'll_no_address'");
    target.ll_no_address = finder.castView(view, R.id.ll_no_address, "field 'll_no_address'");
    // This view is kept in no field, so only its listener holds on to target.
    view = finder.findRequiredView(source, R.id.shop_address_add_tv, "method 'onAddressAddClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onAddressAddClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.shop_address_rv = null;
    target.head_title = null;
    target.ll_no_address = null;
  }
}
