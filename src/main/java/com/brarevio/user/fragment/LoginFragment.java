/*
 * Login screen with two modes, SMS code by phone and account plus password, switched by
 * showPhoneLogin and showPasswordLogin. LoginPresenter receives taps through data binding, reads
 * input back through the LoginView getters, and answers with showError or a mode switch.
 * onFirstCreate prefills the account and country code from saved preferences and opens in phone
 * mode. The mode field decides which submit button updateSubmitState enables, so each switch sets
 * it before that call.
 */
package com.brarevio.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.R;
import com.brarevio.user.databinding.LoginBinding;
import com.brarevio.user.presenter.LoginPresenter;
import com.brarevio.user.view.LoginView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.galnenia.urworkzkingutils.utils.KeyBoardUtils;

public class LoginFragment extends BaseFragment implements LoginView {

    private static final int MODE_NONE = 0;
    private static final int MODE_PHONE = 1;
    private static final int MODE_PASSWORD = 2;

    private LoginBinding binding;
    private LoginPresenter presenter;

    /**
     * Starts at MODE_NONE so the first showPhoneLogin call passes its guard; after that it only
     * moves between MODE_PHONE and MODE_PASSWORD.
     */
    private int mode = MODE_NONE;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        presenter = new LoginPresenter(getParentActivity(), this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        binding.setView(this);
        binding.setPresenter(presenter);
        binding.getRoot().setClickable(true);
        return binding.getRoot();
    }

    @Override
    public void onFirstCreate() {

        binding.accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int visibility = s.length() == 0 ? View.GONE : View.VISIBLE;
                binding.clearButton.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(binding.clearButton, visibility);
                updateSubmitState();
            }
        });

        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitState();
            }
        });

        // The saved number, or empty when none is saved. Setting it fires the watcher above while
        // mode is still NONE, and showPhoneLogin below then recomputes the buttons for phone mode.
        String mobile = (String) SPUtils.get(getActivity(),"USER_INFO","USER_INFO_MOBILE","");
        binding.accountInput.setText(mobile);
        // Puts the cursor after the prefilled number.
        binding.accountInput.setSelection(binding.accountInput.getText().length());

        // Falls back to code 86 when no code was saved; the code is shown with a leading plus.
        String phoneCode = (String) SPUtils.get(getActivity(),"USER_INFO","USER_INFO_PHONE_CODE","86");

        binding.countryCodeText.setText(TextUtils.concat("+", phoneCode));

        showPhoneLogin();
    }

    @Override
    public void showPhoneLogin() {
        // A repeat call in the same mode returns early, so the layout is not reset and the
        // keyboard is not reopened.
        if (mode == MODE_PHONE) {
            return;
        }

        mode = MODE_PHONE;

        binding.header.phoneLoginHeader.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.header.phoneLoginHeader, View.VISIBLE);
        binding.header.passwordLoginHeader.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.header.passwordLoginHeader, View.GONE);
        // Entering phone mode clears any inline error left by showError; the password switch
        // leaves that text as it is.
        binding.header.errorText.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.header.errorText, View.GONE);
        binding.phoneLoginLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.phoneLoginLayout, View.VISIBLE);
        binding.passwordLoginLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.passwordLoginLayout, View.GONE);

        updateSubmitState();

        KeyBoardUtils.openKeybord(binding.accountInput);
    }

    @Override
    public void showPasswordLogin() {
        if (mode == MODE_PASSWORD) {
            return;
        }

        mode = MODE_PASSWORD;

        binding.header.phoneLoginHeader.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.header.phoneLoginHeader, View.GONE);
        binding.header.passwordLoginHeader.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.header.passwordLoginHeader, View.VISIBLE);
        binding.phoneLoginLayout.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.phoneLoginLayout, View.GONE);
        binding.passwordLoginLayout.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.passwordLoginLayout, View.VISIBLE);

        // Each switch into password mode starts with the password hidden and the toggle
        // unselected.
        setPasswordVisible(false);

        updateSubmitState();

        // Focus goes to the account field in both modes, not to the password field.
        KeyBoardUtils.openKeybord(binding.accountInput);
    }

    @Override
    public void setCountryCode(String countryCode) {
        binding.countryCodeText.setText(TextUtils.concat("+", countryCode));
    }

    @Override
    public String getCountryCode() {
        return binding.countryCodeText.getText().toString().trim().replace("+", "");
    }

    @Override
    public boolean isAgreed() {
        // Agreement is held as the view's selected state, which toggleAgreed flips.
        return binding.agreementCheck.isSelected();
    }

    @Override
    public void toggleAgreed() {
        binding.agreementCheck.setSelected(!binding.agreementCheck.isSelected());
    }

    @Override
    public String getAccount() {
        return binding.accountInput.getText().toString().trim();
    }

    @Override
    public void clearAccount() {
        binding.accountInput.setText("");
    }

    @Override
    public String getPassword() {
        // The password is trimmed, so one of only spaces counts as empty and keeps login disabled.
        return binding.passwordInput.getText().toString().trim();
    }

    @Override
    public void togglePasswordVisibility() {
        // The toggle's selected state means the password is shown: a tap while unselected shows
        // it, and a second tap hides it again.
        setPasswordVisible(!binding.passwordToggle.isSelected());
    }

    @Override
    public void showError(String toast, String error) {
        // The toast and the inline text may differ; the inline error stays visible until phone
        // mode is entered again.
        ToastUtil.show(getActivity(),toast);

        binding.header.errorText.setText(error);
        binding.header.errorText.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(binding.header.errorText, View.VISIBLE);
    }

    private void setPasswordVisible(boolean show) {
        binding.passwordToggle.setSelected(show);
        binding.passwordInput.setTransformationMethod(show ?
                HideReturnsTransformationMethod.getInstance() :
                PasswordTransformationMethod.getInstance());
    }

    /**
     * In phone mode only the account is needed, for the send-code button. In any other mode, NONE
     * included, login needs both fields; for example, an account with an empty password leaves
     * login disabled.
     */
    private void updateSubmitState() {
        boolean accountEntered = !TextUtils.isEmpty(getAccount());
        if (mode == MODE_PHONE) {
            binding.sendCodeButton.setEnabled(accountEntered);
        } else {
            boolean passwordEntered = !TextUtils.isEmpty(getPassword());
            binding.loginButton.setEnabled(accountEntered && passwordEntered);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes only the low 16 bits of the request code; for example, 0x10065 becomes 101.
        presenter.onActivityResult(requestCode & 0xffff, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // Back is routed to the presenter and always reported with true.
        presenter.onBackPressed();
        return true;
    }
}
