/*
 * Binds the welcome TextView into the activity's mWelcomePass field on bind and clears it on
 * unbind.
 */
package cn.lanlarex.www.ui.utility;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lanlarex.www.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Fails with the quoted field name if the id is not in the layout.
        view = finder.findRequiredView(source, R.id.welcome_pass, "field 'mWelcomePass'");
        target.mWelcomePass = (TextView) finder.castView(view, R.id.welcome_pass, "field 'mWelcomePass'");
    }

    @Override public void unbind(T target) {
        target.mWelcomePass = null;
    }
}
