/*
 * ButterKnife binding that fills the activity's five view fields from the layout and routes
 * head_right_layout clicks to onCompleteClick through a DebouncingOnClickListener. unbind nulls
 * those fields and detaches the listener; calling it a second time throws IllegalStateException.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class UserMutiInfoEditActivity_ViewBinding implements Unbinder {
    private UserMutiInfoEditActivity target;

    private View headRightLayoutView;

    public UserMutiInfoEditActivity_ViewBinding(UserMutiInfoEditActivity target, View source) {
        this.target = target;

        target.mHeadTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'mHeadTitle'", TextView.class);
        target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
        target.mCompanyDesc = Utils.findRequiredViewAsType(source, R.id.company_desc, "field 'mCompanyDesc'", EditText.class);
        target.mCompanyDescNum = Utils.findRequiredViewAsType(source, R.id.company_desc_num, "field 'mCompanyDescNum'", TextView.class);
        View view;
        // The same head_right_layout view backs both the mHeadRightLayout field and the click
        // handler, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.head_right_layout, "field 'mHeadRightLayout' and method 'onCompleteClick'");
        target.mHeadRightLayout = Utils.castView(view, R.id.head_right_layout, "field 'mHeadRightLayout'", LinearLayout.class);
        // Kept so unbind can remove the listener after target is cleared.
        headRightLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCompleteClick();
            }
        });
    }

    @Override
    public void unbind() {
        UserMutiInfoEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.mHeadTitle = null;
        target.mHeadRight = null;
        target.mCompanyDesc = null;
        target.mCompanyDescNum = null;
        target.mHeadRightLayout = null;

        // Detaching the listener stops a late click from calling onCompleteClick on the unbound
        // activity.
        headRightLayoutView.setOnClickListener(null);
        headRightLayoutView = null;
    }
}
