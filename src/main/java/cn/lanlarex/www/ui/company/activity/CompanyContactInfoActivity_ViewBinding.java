/*
 * ButterKnife binding for CompanyContactInfoActivity. The constructor finds each required view in
 * source, fills the activity's matching fields, and routes clicks on the Save layout and on the
 * back button to the activity's single onClick, which tells them apart by view id. unbind clears
 * the fields and listeners and throws if run twice.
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

public class CompanyContactInfoActivity_ViewBinding implements Unbinder {
    private CompanyContactInfoActivity target;

    /**
     * These are kept so unbind can detach the click listeners; the back view has no field in the
     * activity.
     */
    private View viewHeadRightLayout;
    private View viewHeadBack;

    public CompanyContactInfoActivity_ViewBinding(final CompanyContactInfoActivity target, View source) {
        this.target = target;

        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
        View view;
        // The Save layout is both a field and a click source, so the view the watchers toggle with
        // setClickable is the same view that calls onClick.
        view = Utils.findRequiredView(source, R.id.head_right_layout, "field 'mHeadRightLayout' and method 'onClick'");
        target.mHeadRightLayout = Utils.castView(view, R.id.head_right_layout, "field 'mHeadRightLayout'", LinearLayout.class);
        viewHeadRightLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mCompanyContactName = Utils.findRequiredViewAsType(source, R.id.company_contact_name, "field 'mCompanyContactName'", EditText.class);
        target.mCompanyContactTel = Utils.findRequiredViewAsType(source, R.id.company_contact_tel, "field 'mCompanyContactTel'", EditText.class);
        target.mCompanyContactEmail = Utils.findRequiredViewAsType(source, R.id.company_contact_email, "field 'mCompanyContactEmail'", EditText.class);
        // The back button is bound only for its click, and its description names just the method,
        // since the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.head_view_back, "method 'onClick'");
        viewHeadBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CompanyContactInfoActivity target = this.target;
        // Clearing this.target makes a second unbind throw instead of running against an activity
        // whose fields are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadTitle = null;
        target.mHeadRight = null;
        target.mHeadRightLayout = null;
        target.mCompanyContactName = null;
        target.mCompanyContactTel = null;
        target.mCompanyContactEmail = null;

        viewHeadRightLayout.setOnClickListener(null);
        viewHeadRightLayout = null;
        viewHeadBack.setOnClickListener(null);
        viewHeadBack = null;
    }
}
