/*
 * Binds a CompanyMemberListFragment to its layout: bind finds the member list and no-data views by
 * id, casts them into the fragment's fields, and routes taps on the reload view to onClick. unbind
 * nulls only those two fields.
 */
package cn.lanlarex.www.ui.company.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class CompanyMemberListFragment$$ViewBinder<T extends CompanyMemberListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted label names the target in the error ButterKnife raises when the view is absent.
    view = finder.findRequiredView(source, R.id.group_member_list, "field 'groupMemberList'");
    target.groupMemberList = finder.castView(view, R.id.group_member_list, "field 'groupMemberList'");
    view = finder.findRequiredView(source, R.id.uw_no_data_layout, "field 'uwNoDataLayout'");
    target.uwNoDataLayout = finder.castView(view, R.id.uw_no_data_layout, "field 'uwNoDataLayout'");
    view = finder.findRequiredView(source, R.id.no_network_blank_reload, "method 'onClick'");
    // Debouncing suppresses rapid repeated taps so one burst reloads once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.groupMemberList = null;
    target.uwNoDataLayout = null;
  }
}
