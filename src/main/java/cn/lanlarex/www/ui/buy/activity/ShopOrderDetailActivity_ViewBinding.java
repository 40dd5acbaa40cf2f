/*
 * Binds ShopOrderDetailActivity's four view fields and its head_right_layout click handler. The
 * constructor throws IllegalStateException if a required id is missing or of the wrong type.
 * unbind, allowed once, nulls those fields and removes the listener.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopOrderDetailActivity_ViewBinding implements Unbinder {
  private ShopOrderDetailActivity target;

  private View headRightLayoutView;

  public ShopOrderDetailActivity_ViewBinding(final ShopOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.head_title = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'head_title'", TextView.class);
    target.shopOrderTabViewpage = Utils.findRequiredViewAsType(source, R.id.shop_order_tab_viewpage, "field 'shopOrderTabViewpage'", ViewPager.class);
    target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
    target.mHeadRightImage = Utils.findRequiredViewAsType(source, R.id.head_right_image, "field 'mHeadRightImage'", ImageView.class);
    // This layout is only a click target with no activity field, so it is kept just in
    // headRightLayoutView for unbind to detach.
    view = Utils.findRequiredView(source, R.id.head_right_layout, "method 'onViewClicked'");
    headRightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShopOrderDetailActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head_title = null;
    target.shopOrderTabViewpage = null;
    target.mHeadRight = null;
    target.mHeadRightImage = null;

    headRightLayoutView.setOnClickListener(null);
    headRightLayoutView = null;
  }
}
