/*
 * Password-setting screen whose presenter is built from the country code, mobile and what value
 * given to newInstance; submit is enabled only once a password is typed. The arguments bundle is
 * the one channel from newInstance to onCreateView and onFirstCreate, which read it back by the
 * BUNDLE_KEY constants. Data binding wires the submit and toggle taps to SetPwdPresenter and to
 * this view.
 */
package com.brarevio.user.fragment;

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

import com.brarevio.user.R;
import com.brarevio.user.databinding.SetPwdBinding;
import com.brarevio.user.presenter.SetPwdPresenter;
import com.brarevio.user.view.SetPwdView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.galnenia.urworkzkingutils.utils.KeyBoardUtils;

public class SetPwdFragment extends BaseFragment implements SetPwdView {

    private static final String BUNDLE_KEY_SHOW_TIP = "BUNDLE_KEY_SHOW_TIP";
    private static final String BUNDLE_KEY_SHOW_JUMP = "BUNDLE_KEY_SHOW_JUMP";
    private static final String BUNDLE_KEY_COUNTRY_CODE = "BUNDLE_KEY_COUNTRY_CODE";
    private static final String BUNDLE_KEY_MOBILE = "BUNDLE_KEY_MOBILE";
    private static final String BUNDLE_KEY_WHAT = "BUNDLE_KEY_WHAT";
    private SetPwdBinding binding;
    private SetPwdPresenter presenter;

    /**
     * Private, so within this code the screen is built only through newInstance, which always sets
     * the arguments.
     */
    private SetPwdFragment() {

    }

    /**
     * Packs each parameter under its BUNDLE_KEY constant for onCreateView and onFirstCreate to
     * read back.
     */
    public static SetPwdFragment newInstance(String countryCode, String mobile, boolean showTip, boolean showJump, int what) {

        Bundle args = new Bundle();
        args.putBoolean(BUNDLE_KEY_SHOW_TIP, showTip);
        args.putBoolean(BUNDLE_KEY_SHOW_JUMP, showJump);
        args.putString(BUNDLE_KEY_COUNTRY_CODE, countryCode);
        args.putString(BUNDLE_KEY_MOBILE, mobile);
        args.putInt(BUNDLE_KEY_WHAT, what);
        SetPwdFragment fragment = new SetPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Requires the arguments set by newInstance; a missing what reads as 0.
        String countryCode = getArguments().getString(BUNDLE_KEY_COUNTRY_CODE);
        String mobile = getArguments().getString(BUNDLE_KEY_MOBILE);
        int what = getArguments().getInt(BUNDLE_KEY_WHAT);
        presenter = new SetPwdPresenter(getParentActivity(), this, countryCode, mobile, what);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_pwd, container, false);
        binding.setView(this);
        binding.setPresenter(presenter);
        binding.getRoot().setClickable(true);
        return binding.getRoot();
    }

    @Override
    public void onFirstCreate() {

        TextWatcher textWatcher = new TextWatcher() {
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
        };
        binding.passwordInput.addTextChangedListener(textWatcher);

        // A missing flag reads as false, which hides the skip link.
        boolean on = getArguments().getBoolean(BUNDLE_KEY_SHOW_JUMP);
        int visibility = on ? View.VISIBLE : View.GONE;
        binding.skipText.setVisibility(visibility);
        VdsAgent.onSetViewVisibility(binding.skipText, visibility);

        updateSubmitState();
        // Starts with the password in plain text and the toggle unselected.
        setPasswordMasked(false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Opens the keyboard on every start, including a return from the background.
        KeyBoardUtils.openKeybord(binding.passwordInput);
    }

    private void updateSubmitState() {
        // The password is trimmed, so spaces alone keep submit disabled.
        boolean enabled = !TextUtils.isEmpty(getPassword());

        binding.submitButton.setEnabled(enabled);
    }

    @Override
    public String getPassword() {
        return binding.passwordInput.getText().toString().trim();
    }

    @Override
    public void togglePasswordVisibility() {
        // Here a selected toggle means masked, the reverse of the login screen: from the initial
        // unselected state one tap masks the password and a second tap shows it again.
        setPasswordMasked(!binding.passwordToggle.isSelected());
    }

    private void setPasswordMasked(boolean masked) {
        binding.passwordToggle.setSelected(masked);
        binding.passwordInput.setTransformationMethod(masked ?
                PasswordTransformationMethod.getInstance() :
                HideReturnsTransformationMethod.getInstance());
    }

    @Override
    public boolean onBackPressed() {
        // Back goes to the presenter and is always reported with true.
        presenter.onBackPressed();

        return true;
    }
}
