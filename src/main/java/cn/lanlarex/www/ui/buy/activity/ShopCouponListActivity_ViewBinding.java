/*
 * Binds ShopCouponListActivity's title, list, confirm-text and back views by id. Clicks on the
 * back arrow and the confirm layout go to the activity's onClick(View) through debouncing
 * listeners, and the clicked view is passed so onClick can switch on its id. unbind clears the
 * fields and both listeners, and only the first call works; a later call throws
 * IllegalStateException.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class ShopCouponListActivity_ViewBinding implements Unbinder {
  private ShopCouponListActivity target;

  /**
   * Held so unbind can detach the back arrow's listener after the activity's field is nulled.
   */
  private View backView;

  /**
   * The confirm layout has no field in the activity, so this is the only reference unbind can use
   * to detach its listener.
   */
  private View rightLayoutView;

  public ShopCouponListActivity_ViewBinding(final ShopCouponListActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mRentHourCouponList = Utils.findRequiredViewAsType(source, R.id.rent_hour_coupon_list, "field 'mRentHourCouponList'", RecyclerView.class);
    target.head_right = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'head_right'", TextView.class);
    view = Utils.findRequiredView(source, R.id.head_view_back, "field 'head_view_back' and method 'onClick'");
    target.head_view_back = Utils.castView(view, R.id.head_view_back, "field 'head_view_back'", LinearLayout.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; the activity's onClick tells back from confirm by its id.
        target.onClick(p0);
      }
    });
    // head_right_layout is looked up only for its click, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.head_right_layout, "method 'onClick'");
    rightLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the exception above.
    this.target = null;

    target.mHeadTitle = null;
    target.mRentHourCouponList = null;
    target.head_right = null;
    target.head_view_back = null;

    backView.setOnClickListener(null);
    backView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
