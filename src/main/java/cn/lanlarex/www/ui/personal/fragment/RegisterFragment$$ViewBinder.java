/*
 * Connects the registration screen's views and clicks to RegisterFragment: bind finds each
 * required view by id in source, casts and stores it in the matching field, and attaches click
 * listeners for getting a code, registering, opening the protocol and choosing a country; unbind
 * nulls the nine stored fields. A layout lacking any listed id makes binding fail at that lookup.
 */
package cn.lanlarex.www.ui.personal.fragment;

import android.view.View;

import butterknife.v7.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.lanlarex.www.R;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.register_username, "field 'mRegisterUsername'");
        target.mRegisterUsername = finder.castView(view, R.id.register_username, "field 'mRegisterUsername'");
        // Only the field is stored here; the username clear button's click handling comes from the
        // fragment's own listener, not from this binder.
        view = finder.findRequiredView(source, R.id.register_username_clear, "field 'mRegisterUsernameClear'");
        target.mRegisterUsernameClear = finder.castView(view, R.id.register_username_clear, "field 'mRegisterUsernameClear'");
        view = finder.findRequiredView(source, R.id.register_verify_code, "field 'mRegisterVerifyCode'");
        target.mRegisterVerifyCode = finder.castView(view, R.id.register_verify_code, "field 'mRegisterVerifyCode'");
        view = finder.findRequiredView(source, R.id.register_verify_code_clear, "field 'mRegisterVerifyCodeClear'");
        target.mRegisterVerifyCodeClear = finder.castView(view, R.id.register_verify_code_clear, "field 'mRegisterVerifyCodeClear'");
        // A disabled view delivers no clicks, so onGetVertify runs only while the fragment keeps
        // the get-code view enabled, which it does for a non-empty phone field.
        view = finder.findRequiredView(source, R.id.register_get_verify, "field 'mRegisterGetVerify' and method 'onGetVertify'");
        target.mRegisterGetVerify = finder.castView(view, R.id.register_get_verify, "field 'mRegisterGetVerify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onGetVertify();
            }
        });
        view = finder.findRequiredView(source, R.id.register_password, "field 'mRegisterPassword'");
        target.mRegisterPassword = finder.castView(view, R.id.register_password, "field 'mRegisterPassword'");
        view = finder.findRequiredView(source, R.id.register_password_clear, "field 'mRegisterPasswordClear'");
        target.mRegisterPasswordClear = finder.castView(view, R.id.register_password_clear, "field 'mRegisterPasswordClear'");
        view = finder.findRequiredView(source, R.id.register, "field 'mRegister' and method 'onRegisterClick'");
        target.mRegister = finder.castView(view, R.id.register, "field 'mRegister'");
        // Debounced like the other handlers: later clicks are ignored until a re-enable posted to
        // the main thread runs, so a quick double tap sends one register request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onRegisterClick();
            }
        });
        view = finder.findRequiredView(source, R.id.choose_country_code, "field 'mChooseCountryCode'");
        target.mChooseCountryCode = finder.castView(view, R.id.choose_country_code, "field 'mChooseCountryCode'");
        // The protocol link and the country-code container get listeners only, with no stored
        // field, so unbind leaves nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.login_uw_protocol, "method 'onProtocolClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onProtocolClick();
            }
        });
        view = finder.findRequiredView(source, R.id.choose_country_code_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick();
            }
        });
    }

    /**
     * Listeners attached in bind stay on the views after these fields are cleared.
     */
    @Override public void unbind(T target) {
        target.mRegisterUsername = null;
        target.mRegisterUsernameClear = null;
        target.mRegisterVerifyCode = null;
        target.mRegisterVerifyCodeClear = null;
        target.mRegisterGetVerify = null;
        target.mRegisterPassword = null;
        target.mRegisterPasswordClear = null;
        target.mRegister = null;
        target.mChooseCountryCode = null;
    }
}
