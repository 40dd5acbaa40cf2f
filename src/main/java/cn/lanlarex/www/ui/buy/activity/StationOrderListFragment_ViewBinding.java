/*
 * Binds the fragment's tab layout and view pager from the inflated view into its two fields and
 * clears them in unbind. No click listeners are involved, so unbind only nulls fields.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

public class StationOrderListFragment_ViewBinding implements Unbinder {
  private StationOrderListFragment target;

  public StationOrderListFragment_ViewBinding(StationOrderListFragment target, View source) {
    this.target = target;

    target.mOrderListCateTab = Utils.findRequiredViewAsType(source, R.id.order_list_cate_tab, "field 'mOrderListCateTab'", TabLayout.class);
    target.mOrderListCateVp = Utils.findRequiredViewAsType(source, R.id.order_list_cate_vp, "field 'mOrderListCateVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws.
    StationOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderListCateTab = null;
    target.mOrderListCateVp = null;
  }
}
