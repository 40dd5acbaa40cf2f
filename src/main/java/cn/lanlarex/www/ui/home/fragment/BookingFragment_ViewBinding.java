/*
 * Binds BookingFragment's tab layout and pager fields by id from the inflated view, and clears
 * them again on unbind. The constructor fails when a required view is missing or has the wrong
 * type. Because target is nulled on the first unbind, a second unbind throws
 * IllegalStateException.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import com.galnenia.urworkzkingutils.widget.CustomViewPager;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

public class BookingFragment_ViewBinding implements Unbinder {
  private BookingFragment target;

  public BookingFragment_ViewBinding(BookingFragment target, View source) {
    this.target = target;

    target.mHomeFieldTab = Utils.findRequiredViewAsType(source, R.id.home_field_tab, "field 'mHomeFieldTab'", TabLayout.class);
    target.mHomeFieldViewpage = Utils.findRequiredViewAsType(source, R.id.home_field_viewpage, "field 'mHomeFieldViewpage'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    BookingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeFieldTab = null;
    target.mHomeFieldViewpage = null;
  }
}
