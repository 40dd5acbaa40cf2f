/*
 * Connects MyOrderListFragment to its layout. It looks up the tab strip and the pager by id and
 * casts them into the fragment's fields; unbind clears them once. No click handlers are wired
 * here.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

public class MyOrderListFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private MyOrderListFragment target;

  @UiThread
  public MyOrderListFragment_ViewBinding(MyOrderListFragment target, View source) {
    this.target = target;

    target.mOrderListCateTab = Utils.findRequiredViewAsType(source, R.id.order_list_cate_tab, "field 'mOrderListCateTab'", TabLayout.class);
    target.mOrderListCateVp = Utils.findRequiredViewAsType(source, R.id.order_list_cate_vp, "field 'mOrderListCateVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderListFragment target = this.target;
    // A repeated unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the released views.
    target.mOrderListCateTab = null;
    target.mOrderListCateVp = null;

  }
}
