/*
 * Binds CompanyClaimActivity's annotated fields to the views under a given root, wires three
 * views' clicks to its handler methods, and reverses all of it in unbind. Each lookup goes through
 * ButterKnife's Utils, which fails with the quoted field description when a required id is absent
 * or has the wrong type. The three clickable views are kept in private fields because their
 * listeners must be detached again on unbind.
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

public class CompanyClaimActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also marks the binding as spent.
   */
  private CompanyClaimActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View viewRealInfo;

  private View viewJobInfo;

  private View viewStartInput;

  public CompanyClaimActivity_ViewBinding(final CompanyClaimActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. That view is found as a plain View, cast into its field,
    // stored, and then given a listener, in that order.
    View view;
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_claim_real_info, "field 'mCompanyClaimRealInfo' and method 'onRealClick'");
    target.mCompanyClaimRealInfo = Utils.castView(view, R.id.company_claim_real_info, "field 'mCompanyClaimRealInfo'", LinearLayout.class);
    viewRealInfo = view;
    // ButterKnife's debouncing listener guards against a burst of taps each calling onRealClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRealClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_claim_job_info, "field 'mCompanyClaimJobInfo' and method 'onJobClick'");
    target.mCompanyClaimJobInfo = Utils.castView(view, R.id.company_claim_job_info, "field 'mCompanyClaimJobInfo'", LinearLayout.class);
    viewJobInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onJobClick();
      }
    });
    // The start button's listener calls onClaimClick, which itself picks the next step or submits.
    view = Utils.findRequiredView(source, R.id.company_claim_start_input, "field 'mCompanyClaimStartInput' and method 'onClaimClick'");
    target.mCompanyClaimStartInput = Utils.castView(view, R.id.company_claim_start_input, "field 'mCompanyClaimStartInput'", TextView.class);
    viewStartInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClaimClick();
      }
    });
    // Views without click handlers need only the typed lookup.
    target.mCompanyClaimRealImg = Utils.findRequiredViewAsType(source, R.id.company_claim_real_img, "field 'mCompanyClaimRealImg'", ImageView.class);
    target.mCompanyClaimRealName = Utils.findRequiredViewAsType(source, R.id.company_claim_real_name, "field 'mCompanyClaimRealName'", TextView.class);
    target.mCompanyClaimRealTerm = Utils.findRequiredViewAsType(source, R.id.company_claim_real_term, "field 'mCompanyClaimRealTerm'", TextView.class);
    target.mCompanyClaimJobImg = Utils.findRequiredViewAsType(source, R.id.company_claim_job_img, "field 'mCompanyClaimJobImg'", ImageView.class);
    target.mCompanyClaimJobName = Utils.findRequiredViewAsType(source, R.id.company_claim_job_name, "field 'mCompanyClaimJobName'", TextView.class);
    target.mCompanyClaimJobTerm = Utils.findRequiredViewAsType(source, R.id.company_claim_job_term, "field 'mCompanyClaimJobTerm'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyClaimActivity target = this.target;
    // A second unbind throws, since the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this binding's hold on the views through the activity.
    target.mHeadTitle = null;
    target.mCompanyClaimRealInfo = null;
    target.mCompanyClaimJobInfo = null;
    target.mCompanyClaimStartInput = null;
    target.mCompanyClaimRealImg = null;
    target.mCompanyClaimRealName = null;
    target.mCompanyClaimRealTerm = null;
    target.mCompanyClaimJobImg = null;
    target.mCompanyClaimJobName = null;
    target.mCompanyClaimJobTerm = null;

    // Listeners are removed because each anonymous listener still holds the target parameter
    // captured in the constructor.
    viewRealInfo.setOnClickListener(null);
    viewRealInfo = null;
    viewJobInfo.setOnClickListener(null);
    viewJobInfo = null;
    viewStartInput.setOnClickListener(null);
    viewStartInput = null;
  }
}
