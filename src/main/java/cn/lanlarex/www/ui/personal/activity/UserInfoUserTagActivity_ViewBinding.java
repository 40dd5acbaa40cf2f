/*
 * ButterKnife binding that assigns the required uw_flow_layout view to mUwFlowLayout and nulls it
 * on unbind; a second unbind throws IllegalStateException.
 */
package cn.lanlarex.www.ui.personal.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

import cn.lanlarex.flowlayout.UWFlowLayout;

public class UserInfoUserTagActivity_ViewBinding implements Unbinder {
    private UserInfoUserTagActivity target;

    public UserInfoUserTagActivity_ViewBinding(UserInfoUserTagActivity target, View source) {
        this.target = target;

        target.mUwFlowLayout = Utils.findRequiredViewAsType(source, R.id.uw_flow_layout, "field 'mUwFlowLayout'", UWFlowLayout.class);
    }

    @Override
    public void unbind() {
        UserInfoUserTagActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.mUwFlowLayout = null;
    }
}
