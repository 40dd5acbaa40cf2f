/*
 * Shows the set-password step. newInstance packs the country code, mobile, flags and an option int
 * into the arguments; onCreateView hands the code, mobile and option to a SetPwdPresenter, and
 * onFirstCreate reads the skip flag. The password field's watcher keeps the submit button in step
 * with the trimmed input, and the presenter reads the value through getNewPassword. Password
 * visibility is recorded only in togglePwdView's selected state, which onResetDone inverts.
 */
package com.brarevio.user.verify;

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
import com.brarevio.user.databinding.FragmentSetPwdBinding;
import com.brarevio.user.presenter.SetPwdPresenter;
import com.brarevio.user.view.ResetPwdView;
import com.galnenia.urworkzkingutils.utils.KeyBoardUtils;

public class SetPwdFragment extends BaseFragment implements ResetPwdView {

    private FragmentSetPwdBinding binding;
    private SetPwdPresenter presenter;

    /**
     * The keys must match those read in onCreateView and onFirstCreate.
     */
    public static SetPwdFragment newInstance(String phoneCode, String mobile,
                                             boolean showTip, boolean showSkipButton, int what) {
        Bundle args = new Bundle();
        args.putBoolean("BUNDLE_KEY_SHOW_TIP", showTip);
        args.putBoolean("BUNDLE_KEY_SHOW_JUMP", showSkipButton);
        args.putString("BUNDLE_KEY_COUNTRY_CODE", phoneCode);
        args.putString("BUNDLE_KEY_MOBILE", mobile);
        args.putInt("BUNDLE_KEY_WHAT", what);
        SetPwdFragment fragment = new SetPwdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The constructor is public so the system can recreate the fragment; newInstance always sets
     * the arguments.
     */
    public SetPwdFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needs the arguments set by newInstance: without them getArguments() returns null and
        // these calls throw NullPointerException. A missing string key gives null, and a missing
        // option gives 0.
        String phoneCode = getArguments().getString("BUNDLE_KEY_COUNTRY_CODE");
        String mobile = getArguments().getString("BUNDLE_KEY_MOBILE");
        int option = getArguments().getInt("BUNDLE_KEY_WHAT");
        presenter = new SetPwdPresenter(getParentActivity(), this, phoneCode, mobile, option);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_set_pwd, container, false);
        binding.setView(this);
        binding.setPresenter(presenter);

        // A clickable root consumes touches so they do not reach views beneath this fragment.
        binding.getRoot().setClickable(true);
        return binding.getRoot();
    }

    @Override
    public void onFirstCreate() {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        };
        binding.passwordEdit.addTextChangedListener(watcher);

        // A missing skip flag reads as false, which hides the skip view.
        binding.skipView.setVisibility(getArguments().getBoolean("BUNDLE_KEY_SHOW_JUMP") ?
                View.VISIBLE : View.GONE);
        updateSubmitButton();
        // In this class, false applies PasswordTransformationMethod, so the field starts
        // masked.
        setPasswordVisible(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start, not only the first, so the keyboard is requested for the password
        // field whenever the screen comes back.
        KeyBoardUtils.openKeybord(binding.passwordEdit);
    }

    private void updateSubmitButton() {
        // The value is trimmed, so a password of only spaces keeps submit disabled.
        binding.submitButton.setEnabled(!TextUtils.isEmpty(getNewPassword()));
    }

    @Override
    public String getNewPassword() {
        return binding.passwordEdit.getText().toString().trim();
    }

    @Override
    public void onResetDone() {
        // Inverts the current state: if togglePwdView is selected the field becomes masked,
        // otherwise it becomes plain.
        setPasswordVisible(!binding.togglePwdView.isSelected());
    }

    private void setPasswordVisible(boolean visible) {
        // The selected state is the only record of visibility, and onResetDone reads it to toggle.
        binding.togglePwdView.setSelected(visible);
        // Here true applies HideReturnsTransformationMethod and false applies
        // PasswordTransformationMethod.
        binding.passwordEdit.setTransformationMethod(
                visible ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
    }

    @Override
    public boolean onBackPressed() {
        // Back is routed to the presenter, and the method always returns true.
        presenter.back();
        return true;
    }
}
