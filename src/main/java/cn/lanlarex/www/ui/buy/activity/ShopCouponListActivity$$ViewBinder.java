/*
 * Binds ShopCouponListActivity's title, coupon list, right header text and back views. Taps on the
 * back view and on the right header layout both go to the same onClick(View). Because each
 * listener passes the tapped view, onClick has to tell the two apart by the view or its id. unbind
 * clears the four fields, and head_right_layout is never stored in a field.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class ShopCouponListActivity$$ViewBinder<T extends ShopCouponListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_title, "field 'mHeadTitle'");
    target.mHeadTitle = finder.castView(view, R.id.head_title, "field 'mHeadTitle'");
    view = finder.findRequiredView(source, R.id.rent_hour_coupon_list, "field 'mRentHourCouponList'");
    target.mRentHourCouponList = finder.castView(view, R.id.rent_hour_coupon_list, "field 'mRentHourCouponList'");
    view = finder.findRequiredView(source, R.id.head_right, "field 'head_right'");
    target.head_right = finder.castView(view, R.id.head_right, "field 'head_right'");
    view = finder.findRequiredView(source, R.id.head_view_back, "field 'head_view_back' and method 'onClick'");
    target.head_view_back = finder.castView(view, R.id.head_view_back, "field 'head_view_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    // This reuses the local variable view, which is safe because the back view's listener is
    // already attached.
    view = finder.findRequiredView(source, R.id.head_right_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the fields are cleared, and both click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mHeadTitle = null;
    target.mRentHourCouponList = null;
    target.head_right = null;
    target.head_view_back = null;
  }
}
