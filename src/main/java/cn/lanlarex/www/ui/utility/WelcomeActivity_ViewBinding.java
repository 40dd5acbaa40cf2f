/*
 * Connects the welcome_pass view to WelcomeActivity.mWelcomePass on construction; unbind clears
 * the field and the target, and a second unbind throws.
 */
package cn.lanlarex.www.ui.utility;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanlarex.www.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
    private WelcomeActivity target;

    public WelcomeActivity_ViewBinding(WelcomeActivity target, View source) {
        this.target = target;

        // Throws if the source has no view with this id or that view is not a TextView.
        target.mWelcomePass = Utils.findRequiredViewAsType(source, R.id.welcome_pass, "field 'mWelcomePass'", TextView.class);
    }

    @Override
    public void unbind() {
        WelcomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWelcomePass = null;
    }
}
