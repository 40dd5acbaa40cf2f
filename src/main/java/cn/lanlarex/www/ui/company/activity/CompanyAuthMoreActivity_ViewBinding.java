/*
 * Binds the views of CompanyAuthMoreActivity with ButterKnife. The constructor looks up each
 * required view in source, stores the typed views in the activity's fields, and attaches debounced
 * click listeners that forward to the activity's handlers. Views that carry listeners are also
 * kept in this object so that unbind can detach them. unbind may run only once: afterwards the
 * activity's bound fields are null, and a second call throws IllegalStateException.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.imageloader.UWImageView;

public class CompanyAuthMoreActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null value here means the bindings are already released.
   */
  private CompanyAuthMoreActivity target;

  /**
   * Kept only so unbind can remove their listeners. locationView is the same object as the
   * activity's mCompanyAuthMoreLocation.
   */
  private View locationView;
  private View realInfoView;
  private View sampleCloseView;
  private View uploadView;
  private View reloadView;

  public CompanyAuthMoreActivity_ViewBinding(final CompanyAuthMoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view has another type. A layout change therefore fails at bind time, not later.
    target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
    target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
    target.mCompanyAuthMoreCode = Utils.findRequiredViewAsType(source, R.id.company_auth_more_code, "field 'mCompanyAuthMoreCode'", EditText.class);
    target.mCompanyAuthMoreLegalPerson = Utils.findRequiredViewAsType(source, R.id.company_auth_more_legal_person, "field 'mCompanyAuthMoreLegalPerson'", EditText.class);
    target.mCompanyAuthLegalNumber = Utils.findRequiredViewAsType(source, R.id.company_auth_legal_number, "field 'mCompanyAuthLegalNumber'", EditText.class);
    // The location view is both a field and a click target. It is looked up once without a type,
    // then cast, and that same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.company_auth_more_location, "field 'mCompanyAuthMoreLocation' and method 'onLocationClick'");
    target.mCompanyAuthMoreLocation = Utils.castView(view, R.id.company_auth_more_location, "field 'mCompanyAuthMoreLocation'", TextView.class);
    locationView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a fast double tap calls onLocationClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClick();
      }
    });
    target.mCompanyAuthMoreAddress = Utils.findRequiredViewAsType(source, R.id.company_auth_more_address, "field 'mCompanyAuthMoreAddress'", EditText.class);
    target.mCompanyAuthMoreSampleLl = Utils.findRequiredViewAsType(source, R.id.company_auth_more_sample_ll, "field 'mCompanyAuthMoreSampleLl'", LinearLayout.class);
    target.mCompanyAuthMoreImg = Utils.findRequiredViewAsType(source, R.id.company_auth_more_img, "field 'mCompanyAuthMoreImg'", UWImageView.class);
    // The info, close, upload and reload views have handlers but no field in the activity. They
    // are held only here.
    view = Utils.findRequiredView(source, R.id.company_auth_more_info, "method 'onRealInfoClick'");
    realInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRealInfoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_auth_more_close, "method 'onSampleCloseClick'");
    sampleCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSampleCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.company_auth_more_upload_tv, "method 'onUploadTvClick'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadTvClick();
      }
    });
    // The reload text shares onUploadTvClick with the upload text, so both views start the same
    // action.
    view = Utils.findRequiredView(source, R.id.company_reload_tv, "method 'onUploadTvClick'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUploadTvClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so a second call sees null and
    // throws rather than clearing twice.
    CompanyAuthMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadTitle = null;
    target.mHeadRight = null;
    target.mCompanyAuthMoreCode = null;
    target.mCompanyAuthMoreLegalPerson = null;
    target.mCompanyAuthLegalNumber = null;
    target.mCompanyAuthMoreLocation = null;
    target.mCompanyAuthMoreAddress = null;
    target.mCompanyAuthMoreSampleLl = null;
    target.mCompanyAuthMoreImg = null;

    // Detaching each listener drops the anonymous class's hold on the activity before the
    // reference is released.
    locationView.setOnClickListener(null);
    locationView = null;
    realInfoView.setOnClickListener(null);
    realInfoView = null;
    sampleCloseView.setOnClickListener(null);
    sampleCloseView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
