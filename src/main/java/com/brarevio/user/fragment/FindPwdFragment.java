/*
 * Screen for entering a mobile number to recover a password. Data binding routes taps to
 * FindPwdPresenter, which reads the number and country code back through the FindPwdView getters.
 * onCreateView must run first, since it creates the presenter and binding that every other method
 * uses. Typing shows or hides the clear button and enables the next button.
 */
package com.brarevio.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.lanlarex.businessbase.base.BaseFragment;

import com.brarevio.user.R;
import com.brarevio.user.databinding.FragmentFindPwdBinding;
import com.brarevio.user.presenter.FindPwdPresenter;
import com.brarevio.user.view.FindPwdView;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.galnenia.urworkzkingutils.utils.KeyBoardUtils;

public class FindPwdFragment extends BaseFragment implements FindPwdView {
    private FragmentFindPwdBinding binding;
    private FindPwdPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        presenter = new FindPwdPresenter(getParentActivity(), this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_pwd, container,false);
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
                int visibility = s.length() == 0 ? View.GONE : View.VISIBLE;
                binding.clearView.setVisibility(visibility);
                // Reports the same visibility change to VdsAgent after it is applied to the view.
                VdsAgent.onSetViewVisibility(binding.clearView, visibility);
                updateSubmitState();
            }
        });

        // The watcher is already attached at this point, so a prefilled number shows the clear
        // button. The call below sets the next button directly, so its state does not depend on
        // the watcher firing.
        binding.mobileEdit.setText(getMobileArgument());

        updateSubmitState();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the keyboard reopens whenever the user comes back to this
        // screen.
        KeyBoardUtils.openKeybord(binding.mobileEdit);
    }

    private String getMobileArgument() {
        Bundle args = getArguments();
        return args == null ? null : args.getString("mobile");
    }

    @Override
    public void setCountryCode(String countryCode) {
        binding.countryCodeView.setText(TextUtils.concat("+", countryCode));
    }

    @Override
    public String getCountryCode() {
        // Inverse of setCountryCode: a shown "+86" becomes "86", with surrounding spaces and every
        // plus sign removed.
        return binding.countryCodeView.getText().toString().trim().replace("+", "");
    }

    @Override
    public String getMobile() {
        return binding.mobileEdit.getText().toString().trim();
    }

    @Override
    public void clearMobile() {
        binding.mobileEdit.setText("");
    }


    private void updateSubmitState() {
        // The number is trimmed, so input of only spaces keeps the button disabled.
        boolean enabled = !TextUtils.isEmpty(getMobile());

        binding.nextButton.setEnabled(enabled);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the low 16 bits of the request code are passed on; for example, 0x10065 reaches the
        // presenter as 0x65 (101).
        presenter.onActivityResult(requestCode & 0xffff, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        // Clears the presenter's session and then returns true in every case.
        presenter.clearSession();

        return true;
    }
}
