/*
 * Binds a CompanyCheckMemberFragment to its layout. The member list, the no-data switcher and its
 * text are found by id and stored in fields. The no-network reload view gets a click listener that
 * calls the fragment's onClick. unbind clears only the three fields, and the listener stays
 * attached to the reload view.
 */
package cn.lanlarex.www.ui.company.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class CompanyCheckMemberFragment$$ViewBinder<T extends CompanyCheckMemberFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.group_member_list, "field 'groupMemberList'");
    target.groupMemberList = (RecyclerView) finder.castView(view, R.id.group_member_list, "field 'groupMemberList'");
    view = finder.findRequiredView(source, R.id.uw_no_data_layout, "field 'uwNoDataLayout'");
    target.uwNoDataLayout = (ViewSwitcher) finder.castView(view, R.id.uw_no_data_layout, "field 'uwNoDataLayout'");
    view = finder.findRequiredView(source, R.id.uw_no_data_text, "field 'uwNoDataText'");
    target.uwNoDataText = (TextView) finder.castView(view, R.id.uw_no_data_text, "field 'uwNoDataText'");
    view = finder.findRequiredView(source, R.id.no_network_blank_reload, "method 'onClick'");
    // DebouncingOnClickListener ignores taps that come right after an accepted one, so a quick
    // burst of taps leads to a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.groupMemberList = null;
    target.uwNoDataLayout = null;
    target.uwNoDataText = null;
  }
}
