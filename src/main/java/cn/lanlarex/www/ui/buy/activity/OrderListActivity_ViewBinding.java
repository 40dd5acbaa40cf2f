/*
 * Binds the title and the category menu of an OrderListActivity and routes their clicks: the title
 * toggles the menu through onTitleClick, and a tap on the menu area closes it through
 * onCateShadowClick. Both listeners are debounced. unbind clears both fields and detaches the
 * listeners, and it may run only once.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View headTitleView;

  private View orderListCateView;

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // The raw view is kept because it is both cast into the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.head_title, "field 'mHeadTitle' and method 'onTitleClick'");
    target.mHeadTitle = Utils.castView(view, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    headTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTitleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.order_list_cate, "field 'mOrderListCate' and method 'onCateShadowClick'");
    target.mOrderListCate = Utils.castView(view, R.id.order_list_cate, "field 'mOrderListCate'", LinearLayout.class);
    orderListCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCateShadowClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mOrderListCate = null;

    // Removing the listeners drops their references to the activity.
    headTitleView.setOnClickListener(null);
    headTitleView = null;
    orderListCateView.setOnClickListener(null);
    orderListCateView = null;
  }
}
