/*
 * Drives the forgot-password phone screen. It validates the entered number, decides whether to
 * send a new SMS code or reuse a running countdown, and opens the verify-code screen with type 2.
 * The send state lives in preferences via SpHandleZutil: the list of numbers that got codes, the
 * remaining countdown, the smsType of the last sender, and a used flag. sendFindPwdCode makes the
 * decision and hands off to sendVerifyCode. sendVerifyCode either shows VerifyCodeFragment with
 * the remaining seconds or requests a fresh code first. The country code picker uses request code
 * 544, which onActivityResult checks.
 */
package com.brarevio.user.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.R;
import com.brarevio.user.activity.CountryCodeActivity;
import com.brarevio.user.login.AccountUtils;
import com.brarevio.user.login.LoginApi;
import com.brarevio.user.verify.VerifyCodeFragment;
import com.brarevio.user.view.PhoneInputView;
import com.galnenia.urworkzkingutils.utils.BtnClickZutil;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

import java.util.List;

public class FindPwdPresenter {

    private final BaseActivity activity;
    private final PhoneInputView view;

    public FindPwdPresenter(BaseActivity activity, PhoneInputView view) {
        this.activity = activity;
        this.view = view;
    }

    public void clearSession() {
        AccountUtils.handleBack(activity);
    }

    /**
     * Phone list entries are the country code and mobile joined, e.g. "86" + "1234567" gives
     * "861234567". For a number already in the list, a countdown that is still running is reused
     * instead of sending another SMS.
     */
    public void sendFindPwdCode() {
        // A fast repeat tap returns silently, so a double tap cannot send two codes.
        if (BtnClickZutil.isFastClick()) {
            return;
        }
        String code = view.getCountryCode();
        String mobile = view.getMobile();
        String wholeCode = code + mobile;
        // Validation comes before any preference read or write, so an invalid number is never
        // added to the phone list.
        if (!AccountUtils.isValidMobile(code, mobile)) {
            ToastUtil.show(activity, R.string.user_error_mobile_invail);
            return;
        }
        List<String> phoneList = SpHandleZutil.getPhoneList(activity);
        int countDownLeft = SpHandleZutil.getCountdownRemaining(activity);
        if (phoneList.contains(wholeCode)) {
            if (countDownLeft > 0) {
                // a running countdown is only reused when the last code was sent by this flow
                if (SpHandleZutil.getInt(activity, SpHandleZutil.smsType) == 0 || SpHandleZutil.getInt(activity, SpHandleZutil.smsType) == 3) {
                    // The running countdown belongs to the last number in the list. For example,
                    // with the list ["861111", "862222"], entering 861111 gives index 0, which is
                    // not 1, so only the remaining seconds are shown. Entering 862222 is the last
                    // entry and can reuse the countdown.
                    if (phoneList.size() != 1 && phoneList.indexOf(wholeCode) != phoneList.size() - 1) {
                        ToastUtil.show(activity, activity.getString(R.string.string_countdown_remaining, String.valueOf(countDownLeft)));
                    } else {
                        // When smsFindPwdUsed is true, the countdown is not reopened in the verify
                        // screen; the user only sees the remaining seconds.
                        if (SpHandleZutil.getBoolean(activity, SpHandleZutil.smsFindPwdUsed)) {
                            ToastUtil.show(activity, activity.getString(R.string.string_countdown_remaining, String.valueOf(countDownLeft)));
                            return;
                        }
                        sendVerifyCode(countDownLeft);
                    }
                } else {
                    // Any other smsType, such as the 1 that the login flow writes, means another
                    // flow owns this countdown.
                    ToastUtil.show(activity, activity.getString(R.string.string_countdown_remaining, String.valueOf(countDownLeft)));
                }
            } else {
                // The countdown has run out for a known number, so a fresh code is requested.
                sendVerifyCode(0);
            }
        } else {
            // The new number is recorded first and gets its own SMS, even while another number's
            // countdown is still running.
            SpHandleZutil.savePhone(activity, wholeCode);
            sendVerifyCode(0);
        }
    }

    public void openCountryCodePicker() {
        Intent intent = new Intent(activity, CountryCodeActivity.class);
        intent.putExtra("isNeedSave", true);
        activity.startActivityForResult(intent, 544);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 544 && resultCode == Activity.RESULT_OK) {
            // The picker's choice is read from preferences, not from the result intent. If nothing
            // is stored, it falls back to "86".
            String phoneCode = (String) SPUtils.get(activity, "USER_INFO", "USER_INFO_PHONE_CODE", "86");
            view.setCountryCode(phoneCode);
        }
    }

    /**
     * A counts value above zero reopens the verify screen with that many seconds left. Zero or
     * less requests a new SMS first. Either way, the fragment is added to the back stack, so
     * pressing back returns to phone entry.
     */
    public void sendVerifyCode(int counts) {
        if (counts > 0) {
            // smsType is checked again here because sendVerifyCode is public and can be reached
            // without the checks in sendFindPwdCode.
            if (SpHandleZutil.getInt(activity, SpHandleZutil.smsType) == 0 || SpHandleZutil.getInt(activity, SpHandleZutil.smsType) == 3) {
                VerifyCodeFragment verifyCodeFragment = VerifyCodeFragment.newInstance(view.getCountryCode(), view.getMobile(), 2, counts);
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fragment_content, verifyCodeFragment, "VerifyFragment");
                fragmentTransaction.addToBackStack("VerifyFragment");
                fragmentTransaction.commit();
            } else {
                ToastUtil.show(activity, activity.getString(R.string.string_countdown_remaining, String.valueOf(counts)));
            }
        } else {
            activity.requestData(LoginApi.getInstance().requestSmsCode(view.getCountryCode(), view.getMobile(), 2), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    // Writing 3 marks the countdown as owned by the find-password flow, which the
                    // smsType checks in this class accept. If the request fails, no fragment is
                    // opened and smsType is left as it was.
                    SpHandleZutil.saveInt(activity, SpHandleZutil.smsType, 3);
                    VerifyCodeFragment verifyCodeFragment = VerifyCodeFragment.newInstance(view.getCountryCode(), view.getMobile(), 2, 0);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.fragment_content, verifyCodeFragment, "VerifyFragment");
                    fragmentTransaction.addToBackStack("VerifyFragment");
                    fragmentTransaction.commit();
                }
            });
        }
    }

}
