/*
 * Routes clicks on the head_right view to CouponListActivity.onViewClicked through a listener that
 * drops rapid repeat clicks, and removes that listener in unbind, which can run only once. No view
 * fields are assigned here, because the activity looks up its own views with findViewById.
 */
package cn.lanlarex.www.ui.coupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CouponListActivity_ViewBinding implements Unbinder {
  private CouponListActivity target;

  private View headRightView;

  public CouponListActivity_ViewBinding(final CouponListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.head_right, "method 'onViewClicked'");
    headRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouponListActivity target = this.target;
    // target is cleared on the first unbind, so any later call throws instead of touching a
    // released view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    headRightView.setOnClickListener(null);
    headRightView = null;
  }
}
