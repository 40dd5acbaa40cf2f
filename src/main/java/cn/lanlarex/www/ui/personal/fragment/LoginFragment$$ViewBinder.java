/*
 * Connects the login screen's views and clicks to LoginFragment: bind finds each required view by
 * id, stores it in the fragment's matching field, and attaches click listeners that call
 * onLoginClick, onFindClick and onClick; unbind nulls the stored fields. Views are looked up in
 * source, so binding fails if the layout lacks any listed id.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.view.View;

import butterknife.v7.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class LoginFragment$$ViewBinder<T extends LoginFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.login_username, "field 'mLoginUsername'");
        target.mLoginUsername = finder.castView(view, R.id.login_username, "field 'mLoginUsername'");
        view = finder.findRequiredView(source, R.id.login_username_clear, "field 'mLoginUsernameClear'");
        target.mLoginUsernameClear = finder.castView(view, R.id.login_username_clear, "field 'mLoginUsernameClear'");
        view = finder.findRequiredView(source, R.id.login_password, "field 'mLoginPassword'");
        target.mLoginPassword = finder.castView(view, R.id.login_password, "field 'mLoginPassword'");
        view = finder.findRequiredView(source, R.id.login_password_clear, "field 'mLoginPasswordClear'");
        target.mLoginPasswordClear = finder.castView(view, R.id.login_password_clear, "field 'mLoginPasswordClear'");
        view = finder.findRequiredView(source, R.id.login, "field 'mLogin' and method 'onLoginClick'");
        target.mLogin = finder.castView(view, R.id.login, "field 'mLogin'");
        // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
        // thread runs, so a quick double tap starts one login, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onLoginClick();
            }
        });
        view = finder.findRequiredView(source, R.id.login_find_psw, "field 'mLoginFindPsw' and method 'onFindClick'");
        target.mLoginFindPsw = finder.castView(view, R.id.login_find_psw, "field 'mLoginFindPsw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onFindClick();
            }
        });
        view = finder.findRequiredView(source, R.id.choose_country_code, "field 'mChooseCountryCode'");
        target.mChooseCountryCode = finder.castView(view, R.id.choose_country_code, "field 'mChooseCountryCode'");
        // The country-code container only gets a listener, with no field; the code text inside it
        // is bound separately as mChooseCountryCode above.
        view = finder.findRequiredView(source, R.id.choose_country_code_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick();
            }
        });
    }

    /**
     * Only fields are cleared here; the click listeners set in bind stay on the views and still
     * point at the target.
     */
    @Override public void unbind(T target) {
        target.mLoginUsername = null;
        target.mLoginUsernameClear = null;
        target.mLoginPassword = null;
        target.mLoginPasswordClear = null;
        target.mLogin = null;
        target.mLoginFindPsw = null;
        target.mChooseCountryCode = null;
    }
}
