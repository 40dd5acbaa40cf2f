/*
 * Binds the order list fragment's tab bar and pager by id, failing if either is missing, and nulls
 * both fields on unbind. unbind clears the target reference first, so a second call throws.
 */
package cn.lanlarex.www.ui.buy.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

public class ShopOrderListFragment_ViewBinding implements Unbinder {
  private ShopOrderListFragment target;

  public ShopOrderListFragment_ViewBinding(ShopOrderListFragment target, View source) {
    this.target = target;

    target.mOrderListCateTab = Utils.findRequiredViewAsType(source, R.id.order_list_cate_tab, "field 'mOrderListCateTab'", TabLayout.class);
    target.mOrderListCateVp = Utils.findRequiredViewAsType(source, R.id.order_list_cate_vp, "field 'mOrderListCateVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderListCateTab = null;
    target.mOrderListCateVp = null;
  }
}
