/*
 * ButterKnife binding for CompanyClaimRealActivity. The constructor looks up each required view in
 * source by id, stores it in the activity's matching field, and wires the three clickable views to
 * onRealInfoClick, onSampleCloseClick and onUploadTvClick through debouncing listeners. unbind
 * reverses this by clearing the activity's view fields and detaching the listeners, and can run
 * only once.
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

public class CompanyClaimRealActivity_ViewBinding implements Unbinder {
    private CompanyClaimRealActivity target;

    /**
     * The clickable views are kept here so unbind can still remove their listeners after the
     * activity's fields are nulled.
     */
    private View viewRealInfo;
    private View viewRealClose;
    private View viewUploadTv;

    /**
     * Each lookup throws if its id is missing from source or the view has the wrong type, and the
     * quoted description goes into the message, so a layout without these ids fails at bind time
     * instead of later with a null field.
     */
    public CompanyClaimRealActivity_ViewBinding(final CompanyClaimRealActivity target, View source) {
        this.target = target;

        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
        View view;
        // The info view is fetched once and used both as the field and as the click source, so the
        // cast and the listener apply to the same view.
        view = Utils.findRequiredView(source, R.id.company_claim_real_info, "field 'mCompanyClaimRealInfo' and method 'onRealInfoClick'");
        target.mCompanyClaimRealInfo = Utils.castView(view, R.id.company_claim_real_info, "field 'mCompanyClaimRealInfo'", LinearLayout.class);
        viewRealInfo = view;
        // DebouncingOnClickListener drops taps that arrive while a previous tap is still being
        // handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRealInfoClick();
            }
        });
        target.mCompanyClaimRealName = Utils.findRequiredViewAsType(source, R.id.company_claim_real_name, "field 'mCompanyClaimRealName'", EditText.class);
        target.mCompanyClaimRealCartNum = Utils.findRequiredViewAsType(source, R.id.company_claim_real_cart_num, "field 'mCompanyClaimRealCartNum'", EditText.class);
        target.mCompanyClaimRealMobile = Utils.findRequiredViewAsType(source, R.id.company_claim_real_mobile, "field 'mCompanyClaimRealMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.company_claim_real_close, "field 'mCompanyClaimRealClose' and method 'onSampleCloseClick'");
        target.mCompanyClaimRealClose = Utils.castView(view, R.id.company_claim_real_close, "field 'mCompanyClaimRealClose'", ImageView.class);
        viewRealClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSampleCloseClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.company_claim_real_upload_tv, "field 'mCompanyClaimRealUploadTv' and method 'onUploadTvClick'");
        target.mCompanyClaimRealUploadTv = Utils.castView(view, R.id.company_claim_real_upload_tv, "field 'mCompanyClaimRealUploadTv'", TextView.class);
        viewUploadTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUploadTvClick();
            }
        });
        target.mCompanyClaimRealSampleLl = Utils.findRequiredViewAsType(source, R.id.company_claim_real_sample_ll, "field 'mCompanyClaimRealSampleLl'", LinearLayout.class);
        target.mCompanyClaimRealImg = Utils.findRequiredViewAsType(source, R.id.company_claim_real_img, "field 'mCompanyClaimRealImg'", UWImageView.class);
    }

    @Override
    public void unbind() {
        CompanyClaimRealActivity target = this.target;
        // this.target is checked and then cleared, so a second call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadTitle = null;
        target.mHeadRight = null;
        target.mCompanyClaimRealInfo = null;
        target.mCompanyClaimRealName = null;
        target.mCompanyClaimRealCartNum = null;
        target.mCompanyClaimRealMobile = null;
        target.mCompanyClaimRealClose = null;
        target.mCompanyClaimRealUploadTv = null;
        target.mCompanyClaimRealSampleLl = null;
        target.mCompanyClaimRealImg = null;

        // Removing the listeners leaves the views with no reference to the anonymous classes,
        // which hold the activity.
        viewRealInfo.setOnClickListener(null);
        viewRealInfo = null;
        viewRealClose.setOnClickListener(null);
        viewRealClose = null;
        viewUploadTv.setOnClickListener(null);
        viewUploadTv = null;
    }
}
