/*
 * Binds the cart count TextView and the cart FrameLayout in ShopMainActivity's layout, and sends a
 * tap on that FrameLayout to the activity's onClick. Both lookups are required.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.v7.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class ShopMainActivity$$ViewBinder<T extends cn.lanlarex.www.ui.buy.activity.ShopMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_mall_cart_num, "field 'shopMallCartNum'");
    target.shopMallCartNum = finder.castView(view, R.id.shop_mall_cart_num, "field 'shopMallCartNum'");
    // One lookup serves both the field assignment and the click listener.
    view = finder.findRequiredView(source, R.id.shop_cart_fl, "field 'shopCartFl' and method 'onClick'");
    target.shopCartFl = finder.castView(view, R.id.shop_cart_fl, "field 'shopCartFl'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * The click listener stays on the FrameLayout; only the fields are cleared.
   */
  @Override
  public void unbind(T target) {
    target.shopMallCartNum = null;
    target.shopCartFl = null;
  }
}
