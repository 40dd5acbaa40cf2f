/*
 * Binds CompanyClaimJobActivity's annotated fields to the views under a root view and connects
 * three clickable views to onRealInfoClick, onSampleCloseClick and onUploadTvClick. Every lookup
 * is a required one through ButterKnife's Utils and fails with the quoted description when an id
 * is missing or of another type. The card preview must be the app's UWImageView. unbind nulls
 * every bound field, detaches the three listeners, and may run only once.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class CompanyClaimJobActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private CompanyClaimJobActivity target;

  /**
   * Kept so unbind can detach the listener set on the card row.
   */
  private View viewJobInfo;

  private View viewClose;

  private View viewUploadTv;

  public CompanyClaimJobActivity_ViewBinding(final CompanyClaimJobActivity target, View source) {
    this.target = target;

    View view;
    // The title and header action text are bound without listeners.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
    // Clickable views are found untyped first, then cast into their field, stored for unbind, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.company_claim_job_info, "field 'mCompanyClaimJobInfo' and method 'onRealInfoClick'");
    target.mCompanyClaimJobInfo = Utils.castView(view, R.id.company_claim_job_info, "field 'mCompanyClaimJobInfo'", LinearLayout.class);
    viewJobInfo = view;
    // Each listener forwards through the target parameter captured here, not through the field, so
    // clearing the field alone would not stop it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRealInfoClick();
      }
    });
    // The three text inputs must be EditText, since the activity reads and trims their text.
    target.mCompanyClaimJobName = Utils.findRequiredViewAsType(source, R.id.company_claim_job_name, "field 'mCompanyClaimJobName'", EditText.class);
    target.mCompanyClaimJobDepartment = Utils.findRequiredViewAsType(source, R.id.company_claim_job_department, "field 'mCompanyClaimJobDepartment'", EditText.class);
    target.mCompanyClaimJobPosition = Utils.findRequiredViewAsType(source, R.id.company_claim_job_position, "field 'mCompanyClaimJobPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.company_claim_job_close, "field 'mCompanyClaimJobClose' and method 'onSampleCloseClick'");
    target.mCompanyClaimJobClose = Utils.castView(view, R.id.company_claim_job_close, "field 'mCompanyClaimJobClose'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSampleCloseClick();
      }
    });
    // The upload text's listener starts the permission request that leads to the image picker.
    view = Utils.findRequiredView(source, R.id.company_claim_job_upload_tv, "field 'mCompanyClaimJobUploadTv' and method 'onUploadTvClick'");
    target.mCompanyClaimJobUploadTv = Utils.castView(view, R.id.company_claim_job_upload_tv, "field 'mCompanyClaimJobUploadTv'", TextView.class);
    viewUploadTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUploadTvClick();
      }
    });
    // The sample panel and preview need only typed lookups, as they take no clicks here.
    target.mCompanyClaimJobSampleLl = Utils.findRequiredViewAsType(source, R.id.company_claim_job_sample_ll, "field 'mCompanyClaimJobSampleLl'", LinearLayout.class);
    target.mCompanyClaimJobImg = Utils.findRequiredViewAsType(source, R.id.company_claim_job_img, "field 'mCompanyClaimJobImg'", UWImageView.class);
  }

  @Override
  public void unbind() {
    CompanyClaimJobActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mHeadRight = null;
    target.mCompanyClaimJobInfo = null;
    target.mCompanyClaimJobName = null;
    target.mCompanyClaimJobDepartment = null;
    target.mCompanyClaimJobPosition = null;
    target.mCompanyClaimJobClose = null;
    target.mCompanyClaimJobUploadTv = null;
    target.mCompanyClaimJobSampleLl = null;
    target.mCompanyClaimJobImg = null;

    // Detaching the listeners drops the references they keep to the activity.
    viewJobInfo.setOnClickListener(null);
    viewJobInfo = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewUploadTv.setOnClickListener(null);
    viewUploadTv = null;
  }
}
