/*
 * Connects CompanyDescActivity's annotated view fields to the views found under a root view. It
 * also routes clicks on the save layout to onCompleteClick. unbind clears every field and the
 * listener, and it may be called only once.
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

public class CompanyDescActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; used to detect a repeated unbind.
     */
    private CompanyDescActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View headRightView;

    public CompanyDescActivity_ViewBinding(final CompanyDescActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type.
        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
        target.mCompanyDesc = Utils.findRequiredViewAsType(source, R.id.company_desc, "field 'mCompanyDesc'", EditText.class);
        target.mCompanyDescNum = Utils.findRequiredViewAsType(source, R.id.company_desc_num, "field 'mCompanyDescNum'", TextView.class);
        View view;
        // One lookup feeds both the mHeadRightLayout field and the click handler.
        view = Utils.findRequiredView(source, R.id.head_right_layout, "field 'mHeadRightLayout' and method 'onCompleteClick'");
        target.mHeadRightLayout = Utils.castView(view, R.id.head_right_layout, "field 'mHeadRightLayout'", LinearLayout.class);
        headRightView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start
        // two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCompleteClick();
            }
        });
    }

    @Override
    public void unbind() {
        CompanyDescActivity target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeadTitle = null;
        target.mHeadRight = null;
        target.mCompanyDesc = null;
        target.mCompanyDescNum = null;
        target.mHeadRightLayout = null;

        // Detaching the listener drops its reference to the activity.
        headRightView.setOnClickListener(null);
        headRightView = null;

    }
}
