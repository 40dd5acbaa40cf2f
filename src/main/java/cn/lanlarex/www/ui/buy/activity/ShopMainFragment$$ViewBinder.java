/*
 * Binds ShopMainFragment's cart count, tab strip, tab pager and cart container views by id from
 * source, and sends taps on the cart container to onClick(View). bind must run before any of these
 * fields are read, and unbind sets all four back to null.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class ShopMainFragment$$ViewBinder<T extends ShopMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_mall_cart_num, "field 'shopMallCartNum'");
    target.shopMallCartNum = finder.castView(view, R.id.shop_mall_cart_num, "field 'shopMallCartNum'");
    view = finder.findRequiredView(source, R.id.shop_tab, "field 'shopTab'");
    target.shopTab = finder.castView(view, R.id.shop_tab, "field 'shopTab'");
    view = finder.findRequiredView(source, R.id.shop_tab_viewpage, "field 'shopTabViewpage'");
    target.shopTabViewpage = finder.castView(view, R.id.shop_tab_viewpage, "field 'shopTabViewpage'");
    // The cart container is both a field and a click target, so one lookup feeds the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.shop_cart_fl, "field 'shopCartFl' and method 'onClick'");
    target.shopCartFl = finder.castView(view, R.id.shop_cart_fl, "field 'shopCartFl'");
    // Repeated taps within one main-thread pass are dropped by the debouncing listener, so onClick
    // fires once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * After unbind the fields are null, but the cart listener, which still holds target, stays
   * attached.
   */
  @Override public void unbind(T target) {
    target.shopMallCartNum = null;
    target.shopTab = null;
    target.shopTabViewpage = null;
    target.shopCartFl = null;
  }
}
