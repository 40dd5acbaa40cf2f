/*
 * Runs the login form with two modes kept in the mode field: 1 shows the code-login layout and
 * hint, and 2 shows the password layout and forgot-password link. The included type switcher calls
 * hideKeyboard to enter mode 1 and clearPassword to enter mode 2. updateButtons enables the button
 * of the current mode from the trimmed mobile and password. LoginPresenter reads input through the
 * LoginView getters and reports back through showMessage and showPwdError.
 */
package com.brarevio.user.verify;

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
import com.brarevio.user.databinding.FragmentLoginBinding;
import com.brarevio.user.presenter.LoginPresenter;
import com.brarevio.user.view.LoginView;
import com.galnenia.urworkzkingutils.utils.KeyBoardUtils;

public class LoginFragment extends BaseFragment implements LoginView {

    private FragmentLoginBinding binding;
    private LoginPresenter presenter;
    /**
     * 0 until onFirstCreate first calls hideKeyboard, then 1 for code login or 2 for password
     * login; updateButtons treats 0 like 2.
     */
    private int mode = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new LoginPresenter(getParentActivity(), this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        binding.setView(this);
        binding.setPresenter(presenter);

        binding.getRoot().setClickable(true);
        return binding.getRoot();
    }

    @Override
    public void onFirstCreate() {
        binding.mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.clearMobileView.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                updateButtons();
            }
        });
        binding.passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtons();
            }
        });

        // Prefills the last stored mobile, empty by default, and places the cursor after it.
        String phone = (String) SPUtils.get(getActivity(), "USER_INFO", "USER_INFO_MOBILE", "");
        // This fires the mobile watcher while mode is still 0, so updateButtons takes the password
        // branch; the hideKeyboard call below then sets mode 1 and evaluates the buttons again.
        binding.mobileEdit.setText(phone);
        binding.mobileEdit.setSelection(binding.mobileEdit.getText().length());

        String phoneCode = (String) SPUtils.get(getActivity(), "USER_INFO", "USER_INFO_PHONE_CODE", "86");
        binding.countryCodeView.setText(TextUtils.concat("+", phoneCode));

        hideKeyboard();
    }

    @Override
    public void hideKeyboard() {
        // Returns early when already in mode 1, so repeated taps do not reset the layout or reopen
        // the keyboard.
        if (mode == 1) {
            return;
        }
        mode = 1;
        binding.loginTypeInclude.codeLayout.setVisibility(View.VISIBLE);//验证码登录布局显隐
        binding.loginTypeInclude.pwdLayout.setVisibility(View.GONE);//密码登录布局显隐
        // Entering mode 1 also hides popText, which showPwdError may have made visible.
        binding.loginTypeInclude.popText.setVisibility(View.GONE);
        binding.codeHintView.setVisibility(View.VISIBLE);
        binding.pwdForgotView.setVisibility(View.GONE);
        updateButtons();

        KeyBoardUtils.openKeybord(binding.mobileEdit);
    }

    @Override
    public void clearPassword() {
        if (mode == 2) {
            return;
        }
        // Password mode always starts masked, and popText is left as it is.
        mode = 2;

        binding.loginTypeInclude.codeLayout.setVisibility(View.GONE);
        binding.loginTypeInclude.pwdLayout.setVisibility(View.VISIBLE);

        binding.codeHintView.setVisibility(View.GONE);
        binding.pwdForgotView.setVisibility(View.VISIBLE);

        setPasswordVisible(false);
        updateButtons();

        KeyBoardUtils.openKeybord(binding.mobileEdit);
    }

    @Override
    public void showMessage(String phoneCode) {
        binding.countryCodeView.setText(TextUtils.concat("+", phoneCode));
    }

    @Override
    public String getCountryCode() {
        // Strips the "+" that showMessage and onFirstCreate prepend: "+86" gives "86".
        return binding.countryCodeView.getText().toString().trim().replace("+", "");
    }

    @Override
    public boolean isAgreedToTerms() {
        // Agreement is recorded in the selected state, not a checked state; switchToVerifyLogin
        // flips it.
        return binding.agreeCheck.isSelected();
    }

    @Override
    public void switchToVerifyLogin() {
        binding.agreeCheck.setSelected(!binding.agreeCheck.isSelected());
    }

    @Override
    public String getMobile() {
        return binding.mobileEdit.getText().toString().trim();
    }

    @Override
    public void focusMobile() {
        binding.mobileEdit.setText("");
    }

    @Override
    public String getPassword() {
        return binding.passwordEdit.getText().toString().trim();
    }

    @Override
    public void toggleVerifyLogin() {
        // togglePwdView's selected state mirrors the current visibility, so inverting it switches
        // between masked and plain text.
        setPasswordVisible(!binding.togglePwdView.isSelected());
    }


    @Override
    public void showPwdError(String msg, String remainingCount) {
        ToastUtil.show(getActivity(), msg);
        // remainingCount is shown as given in popText, which stays visible until mode 1 hides it
        // again.
        binding.loginTypeInclude.popText.setText(remainingCount);
        binding.loginTypeInclude.popText.setVisibility(View.VISIBLE);
    }

    private void setPasswordVisible(boolean visible) {
        binding.togglePwdView.setSelected(visible);
        binding.passwordEdit.setTransformationMethod(
                visible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    }

    private void updateButtons() {
        // Example: mobile "138" with an empty password enables codeLoginButton in mode 1 but
        // leaves pwdLoginButton disabled in mode 2. Only the current mode's button is updated, so
        // the other keeps its last state.
        boolean noMobile = TextUtils.isEmpty(getMobile());
        if (mode == 1) {
            binding.codeLoginButton.setEnabled(!noMobile);
        } else {
            boolean noPassword = TextUtils.isEmpty(getPassword());
            binding.pwdLoginButton.setEnabled(!noMobile && !noPassword);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The mask keeps only the low 16 bits, so 0x10001 reaches the presenter as 1.
        presenter.onActivityResult(requestCode & 0xFFFF, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        presenter.clearSession();
        return true;
    }

}
