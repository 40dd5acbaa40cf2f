/*
 * Looks up the member list screen's header texts, tab strip and pager in a view hierarchy and
 * stores them in the target activity's fields. It also wires the header's right-hand area to the
 * activity's no-argument onClick. bind must run before those fields are read, and unbind later
 * nulls them.
 */
package cn.lanlarex.www.ui.company.activity;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

import com.brarevio.tablayout.TabLayout;

public class CompanyMemberListActivity$$ViewBinder<T extends cn.lanlarex.www.ui.company.activity.CompanyMemberListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which fails with an error naming the quoted field when the
   * id is absent. castView then checks the view's type, so a layout lacking any of these views
   * fails here rather than at first use.
   */
  @Override public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    target.headTitle = finder.castView((TextView) finder.findRequiredView(source, R.id.head_title, "field 'headTitle'"), R.id.head_title, "field 'headTitle'");
    target.headBackSign = finder.castView((TextView) finder.findRequiredView(source, R.id.head_back_sign, "field 'headBackSign'"), R.id.head_back_sign, "field 'headBackSign'");
    target.headRight = finder.castView((TextView) finder.findRequiredView(source, R.id.head_right, "field 'headRight'"), R.id.head_right, "field 'headRight'");
    target.tabLayout = finder.castView((TabLayout) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.groupViewPager = finder.castView((ViewPager) finder.findRequiredView(source, R.id.group_view_pager, "field 'groupViewPager'"), R.id.group_view_pager, "field 'groupViewPager'");
    // The right-hand area is used only for its listener and is kept in no field, so unbind has
    // nothing to clear for it.
    View view = finder.findRequiredView(source, R.id.head_right_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.headTitle = null;
    target.headBackSign = null;
    target.headRight = null;
    target.tabLayout = null;
    target.groupViewPager = null;
  }
}
