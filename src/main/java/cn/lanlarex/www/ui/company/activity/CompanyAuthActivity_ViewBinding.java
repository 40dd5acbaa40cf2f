/*
 * Binds the views of CompanyAuthActivity's layout into the activity's fields and routes clicks on
 * the base-info row, the more-info row and the start view to onBaseClick, onMoreClick and
 * onAuthClick. Every lookup is required, so construction fails when an id is missing from the
 * source view or has another type. The three clickable views are also kept here so unbind can
 * detach their listeners after it nulls the activity's fields. unbind may run only once.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CompanyAuthActivity_ViewBinding implements Unbinder {
  private CompanyAuthActivity target;

  /**
   * Held only so unbind can remove the click listener, because unbind has already nulled
   * target.mCompanyAuthBaseInfo by the time the listener is detached.
   */
  private View baseInfoView;

  private View moreInfoView;

  private View startView;

  public CompanyAuthActivity_ViewBinding(final CompanyAuthActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    // Found once as a plain View, then cast for the field and reused for the listener, so one
    // lookup serves both the field and onBaseClick.
    view = Utils.findRequiredView(source, R.id.company_auth_base_info, "field 'mCompanyAuthBaseInfo' and method 'onBaseClick'");
    target.mCompanyAuthBaseInfo = Utils.castView(view, R.id.company_auth_base_info, "field 'mCompanyAuthBaseInfo'", LinearLayout.class);
    baseInfoView = view;
    // The debouncing listener drops a click that comes right after an earlier one, so a quick
    // double tap calls onBaseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBaseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_auth_more_info, "field 'mCompanyAuthMoreInfo' and method 'onMoreClick'");
    target.mCompanyAuthMoreInfo = Utils.castView(view, R.id.company_auth_more_info, "field 'mCompanyAuthMoreInfo'", LinearLayout.class);
    moreInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_auth_start, "field 'mCompanyAuthStart' and method 'onAuthClick'");
    target.mCompanyAuthStart = Utils.castView(view, R.id.company_auth_start, "field 'mCompanyAuthStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAuthClick();
      }
    });
    target.mCompanyAuthBaseImg = Utils.findRequiredViewAsType(source, R.id.company_auth_base_img, "field 'mCompanyAuthBaseImg'", ImageView.class);
    target.mCompanyAuthBaseName = Utils.findRequiredViewAsType(source, R.id.company_auth_base_name, "field 'mCompanyAuthBaseName'", TextView.class);
    target.mCompanyAuthBaseInfoStatus = Utils.findRequiredViewAsType(source, R.id.company_auth_base_info_status, "field 'mCompanyAuthBaseInfoStatus'", TextView.class);
    target.mCompanyAuthMoreImg = Utils.findRequiredViewAsType(source, R.id.company_auth_more_img, "field 'mCompanyAuthMoreImg'", ImageView.class);
    target.mCompanyAuthMoreName = Utils.findRequiredViewAsType(source, R.id.company_auth_more_name, "field 'mCompanyAuthMoreName'", TextView.class);
    target.mCompanyAuthMoreInfoStatus = Utils.findRequiredViewAsType(source, R.id.company_auth_more_info_status, "field 'mCompanyAuthMoreInfoStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyAuthActivity target = this.target;
    // A second call finds target already null and throws rather than touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mCompanyAuthBaseInfo = null;
    target.mCompanyAuthMoreInfo = null;
    target.mCompanyAuthStart = null;
    target.mCompanyAuthBaseImg = null;
    target.mCompanyAuthBaseName = null;
    target.mCompanyAuthBaseInfoStatus = null;
    target.mCompanyAuthMoreImg = null;
    target.mCompanyAuthMoreName = null;
    target.mCompanyAuthMoreInfoStatus = null;

    // The anonymous listeners capture the activity, so clearing them leaves the views no path back
    // to it.
    baseInfoView.setOnClickListener(null);
    baseInfoView = null;
    moreInfoView.setOnClickListener(null);
    moreInfoView = null;
    startView.setOnClickListener(null);
    startView = null;
  }
}
