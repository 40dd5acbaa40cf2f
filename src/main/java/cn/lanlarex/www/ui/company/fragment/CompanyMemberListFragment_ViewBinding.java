/*
 * Connects CompanyMemberListFragment to its layout: the constructor assigns the list and the
 * empty-state switcher and wires the reload button to onClick, and unbind reverses this.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CompanyMemberListFragment_ViewBinding implements Unbinder {
  private CompanyMemberListFragment target;

  private View reloadView;

  public CompanyMemberListFragment_ViewBinding(final CompanyMemberListFragment target,
      View source) {
    this.target = target;

    View view;
    target.groupMemberList = Utils.findRequiredViewAsType(source, R.id.group_member_list, "field 'groupMemberList'", RecyclerView.class);
    target.uwNoDataLayout = Utils.findRequiredViewAsType(source, R.id.uw_no_data_layout, "field 'uwNoDataLayout'", ViewSwitcher.class);
    // Keeps the reload view so unbind can detach its listener; the debouncing listener swallows
    // rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.no_network_blank_reload, "method 'onClick'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyMemberListFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment holds no views after its view is destroyed.
    target.groupMemberList = null;
    target.uwNoDataLayout = null;

    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
