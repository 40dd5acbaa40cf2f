/*
 * Looks up three required views by id in the source and stores each, cast to its field's type, on
 * the target fragment; unbind clears the same three fields, so the fields are usable only between
 * bind and unbind.
 */
package cn.lanlarex.www.ui.home.fragment;

import android.view.View;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.utility.TabLayout.TabLayout;
import cn.lanlarex.www.ui.utils.SquareViewPager;
import cn.lanlarex.www.ui.widget.MainTitleView;

/**
 * {@link SquareFragment} view injection.
 */
public class SquareFragment$$ViewBinder<T extends SquareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target,
      Object source) {
    View view;
    // The quoted field name serves only to describe the view in the error raised when no view has
    // that id.
    view = finder.findRequiredView(source, R.id.main_title_view, "field 'mMainTitleView'");
    target.mMainTitleView = finder.castView(view, R.id.main_title_view, "field 'mMainTitleView'");
    view = finder.findRequiredView(source, R.id.home_field_tab, "field 'mHomeFieldTab'");
    target.mHomeFieldTab = finder.castView(view, R.id.home_field_tab, "field 'mHomeFieldTab'");
    view = finder.findRequiredView(source, R.id.home_field_viewpage, "field 'mHomeFieldViewpage'");
    target.mHomeFieldViewpage = finder.castView(view, R.id.home_field_viewpage, "field 'mHomeFieldViewpage'");
  }

  @Override public void unbind(T target) {
    target.mMainTitleView = null;
    target.mHomeFieldTab = null;
    target.mHomeFieldViewpage = null;
  }
}
