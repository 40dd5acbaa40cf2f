/*
 * Binds CompanyJobActivity's save-text view and edit field by id, and forwards debounced taps on
 * the header's right-hand layout to onCompleteClick(). The tapped layout is kept only in
 * viewHeadRightLayout. unbind() can run once: it clears both activity fields and then removes the
 * listener.
 */
package cn.lanlarex.www.ui.company.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class CompanyJobActivity_ViewBinding implements Unbinder {
    private CompanyJobActivity target;

    private View viewHeadRightLayout;

    public CompanyJobActivity_ViewBinding(CompanyJobActivity target, View source) {
        this.target = target;

        View view;
        target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
        target.mCompanyJobEdit = Utils.findRequiredViewAsType(source, R.id.company_job_edit, "field 'mCompanyJobEdit'", EditText.class);
        // The description names only the method because the activity has no field for
        // head_right_layout. A missing id throws IllegalStateException at bind time.
        view = Utils.findRequiredView(source, R.id.head_right_layout, "method 'onCompleteClick'");
        viewHeadRightLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompleteClick();
            }
        });
    }

    @Override
    public void unbind() {
        CompanyJobActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadRight = null;
        target.mCompanyJobEdit = null;

        // Removing the listener drops its reference to the activity. The field must still be
        // non-null here, which holds only if the constructor completed.
        viewHeadRightLayout.setOnClickListener(null);
        viewHeadRightLayout = null;
    }
}
