/*
 * Connects the check-member fragment to its layout: three fields are looked up in the inflated
 * view, and the reload button is wired to the fragment's onClick. unbind clears the fields and the
 * listener once.
 */
package cn.lanlarex.www.ui.company.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CompanyCheckMemberFragment_ViewBinding implements Unbinder {
  private CompanyCheckMemberFragment target;

  private View viewNoNetworkBlankReload;

  public CompanyCheckMemberFragment_ViewBinding(final CompanyCheckMemberFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or has another type.
    target.groupMemberList = Utils.findRequiredViewAsType(source, R.id.group_member_list, "field 'groupMemberList'", RecyclerView.class);
    target.uwNoDataLayout = Utils.findRequiredViewAsType(source, R.id.uw_no_data_layout, "field 'uwNoDataLayout'", ViewSwitcher.class);
    target.uwNoDataText = Utils.findRequiredViewAsType(source, R.id.uw_no_data_text, "field 'uwNoDataText'", TextView.class);
    // The quoted method name is used only in the error thrown when the reload button is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.no_network_blank_reload, "method 'onClick'");
    // Kept so unbind can remove the click listener again.
    viewNoNetworkBlankReload = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyCheckMemberFragment target = this.target;
    // The target is cleared below, so a second unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupMemberList = null;
    target.uwNoDataLayout = null;
    target.uwNoDataText = null;

    // Removing the listener stops the button from holding a reference back to the fragment.
    viewNoNetworkBlankReload.setOnClickListener(null);
    viewNoNetworkBlankReload = null;
  }
}
