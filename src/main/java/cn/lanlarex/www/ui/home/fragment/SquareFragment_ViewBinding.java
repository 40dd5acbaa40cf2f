/*
 * Connects SquareFragment's title view, tab layout and view pager fields to views found by id
 * under the given root, and clears them in unbind. Each lookup throws if the id is missing or the
 * view has another type. unbind may run only once; a second call throws IllegalStateException
 * because target is already null.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.utils.SquareViewPager;
import cn.lanlarex.www.ui.widget.MainTitleView;

import com.galnenia.urworkzkingutils.widget.tablayout.TabLayout;

public class SquareFragment_ViewBinding implements Unbinder {
  private SquareFragment target;

  public SquareFragment_ViewBinding(SquareFragment target, View source) {
    this.target = target;

    target.mMainTitleView = Utils.findRequiredViewAsType(source, R.id.main_title_view, "field 'mMainTitleView'", MainTitleView.class);
    target.mHomeFieldTab = Utils.findRequiredViewAsType(source, R.id.home_field_tab, "field 'mHomeFieldTab'", TabLayout.class);
    target.mHomeFieldViewpage = Utils.findRequiredViewAsType(source, R.id.home_field_viewpage, "field 'mHomeFieldViewpage'", SquareViewPager.class);
  }

  @Override
  public void unbind() {
    SquareFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTitleView = null;
    target.mHomeFieldTab = null;
    target.mHomeFieldViewpage = null;
  }
}
