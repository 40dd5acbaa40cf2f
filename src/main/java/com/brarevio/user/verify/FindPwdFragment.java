/*
 * Drives the phone-entry step of password recovery. The layout is bound to this view and a
 * FindPwdPresenter, which reads the country code and mobile back through the PhoneInputView
 * methods. onFirstCreate wires a watcher that shows the clear icon and enables the next button
 * from the current text, then prefills the mobile from arguments and the country code from stored
 * preferences. Activity results and back presses are handed to the presenter.
 */
package com.brarevio.user.verify;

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
import cn.lanlarex.www.utils.SPUtils;

import com.brarevio.user.R;
import com.brarevio.user.databinding.FragmentFindPwdBinding;
import com.brarevio.user.presenter.FindPwdPresenter;
import com.brarevio.user.view.PhoneInputView;
import com.galnenia.urworkzkingutils.utils.KeyBoardUtils;

public class FindPwdFragment extends BaseFragment implements PhoneInputView {

    private FragmentFindPwdBinding binding;
    private FindPwdPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new FindPwdPresenter(getParentActivity(), this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_pwd, container, false);
        binding.setView(this);
        binding.setPresenter(presenter);

        // A clickable root consumes touches, so taps do not fall through to views beneath this
        // fragment.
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
                binding.clearView.setVisibility(s.length() == 0 ? View.GONE: View.VISIBLE);
                updateNextButton();
            }
        });
        // Setting the text fires the watcher above, so the clear icon follows the prefilled value;
        // a null argument leaves the field empty.
        binding.mobileEdit.setText(getMobileArgument());
        // The stored code, "86" by default, as the log-in form shows it.
        setCountryCode((String) SPUtils.get(getActivity(), "USER_INFO", "USER_INFO_PHONE_CODE", "86"));
        updateNextButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyBoardUtils.openKeybord(binding.mobileEdit);
    }

    /**
     * Returns null when there are no arguments or no "mobile" entry.
     */
    private String getMobileArgument() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        return args.getString("mobile");
    }

    @Override
    public void setCountryCode(String countryCode) {
        binding.countryCodeView.setText(TextUtils.concat("+", countryCode));
    }

    @Override
    public String getCountryCode() {
        // Reverses setCountryCode: "+86" gives "86".
        return binding.countryCodeView.getText().toString().trim().replace("+", "");
    }

    @Override
    public String getMobile() {
        return binding.mobileEdit.getText().toString().trim();
    }

    @Override
    public void clearInput() {
        binding.mobileEdit.setText("");
    }

    private void updateNextButton() {
        // The value is trimmed, so a mobile of only spaces keeps the button disabled.
        binding.nextButton.setEnabled(!TextUtils.isEmpty(getMobile()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The mask keeps only the low 16 bits; a code of 0x10001 reaches the presenter as 1.
        presenter.onActivityResult(requestCode & 0xFFFF, resultCode, data);
    }

    @Override
    public boolean onBackPressed() {
        presenter.clearSession();
        return true;
    }

}
