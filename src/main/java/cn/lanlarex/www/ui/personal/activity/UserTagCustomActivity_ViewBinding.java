/*
 * ButterKnife binding for UserTagCustomActivity that fills its four view fields and sends clicks
 * on both head_right_layout and head_view_back to the single onClick(View), which tells them apart
 * by id. Each click listener is a DebouncingOnClickListener, and both views are kept so unbind can
 * detach them. unbind nulls the fields and listeners; a second call throws IllegalStateException.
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

public class UserTagCustomActivity_ViewBinding implements Unbinder {
    private UserTagCustomActivity target;

    private View headRightLayoutView;

    private View headBackView;

    public UserTagCustomActivity_ViewBinding(UserTagCustomActivity target, View source) {
        this.target = target;

        target.mHeadRight = Utils.findRequiredViewAsType(source, R.id.head_right, "field 'mHeadRight'", TextView.class);
        target.mTvNumLimit = Utils.findRequiredViewAsType(source, R.id.tv_num_limit, "field 'mTvNumLimit'", TextView.class);
        View view;
        // head_right_layout is looked up once, then cast to LinearLayout for rightLayout and also
        // used as a click source.
        view = Utils.findRequiredView(source, R.id.head_right_layout, "field 'rightLayout' and method 'onClick'");
        target.rightLayout = Utils.castView(view, R.id.head_right_layout, "field 'rightLayout'", LinearLayout.class);
        headRightLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mUserTagCustomEdit = Utils.findRequiredViewAsType(source, R.id.user_tag_custom_edit, "field 'mUserTagCustomEdit'", EditText.class);
        // head_view_back has no field in the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.head_view_back, "method 'onClick'");
        headBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserTagCustomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind hit the exception above.
        this.target = null;

        target.mHeadRight = null;
        target.mTvNumLimit = null;
        target.rightLayout = null;
        target.mUserTagCustomEdit = null;

        // Removing both listeners keeps a late click from reaching onClick on the unbound
        // activity.
        headRightLayoutView.setOnClickListener(null);
        headRightLayoutView = null;
        headBackView.setOnClickListener(null);
        headBackView = null;
    }
}
