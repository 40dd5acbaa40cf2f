/*
 * Runs one of three password flows, chosen by the "hasPwd" intent extra. Mode 2 shows the
 * set-password fragment directly. Modes 1 and 3 first pass through a verification-code fragment
 * whose SMS sending is rate-limited by a countdown kept in SpHandleZutil. The phone code and
 * mobile number come from USER_INFO preferences, defaulting to "86" and "". Every fragment goes
 * into fragment_content, and initContent runs only while that container is empty, so restored
 * fragments are not duplicated.
 */
package com.brarevio.user.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.KeyBoardUtils;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.ResourceIds;
import com.brarevio.user.login.LoginApi;
import com.brarevio.user.verify.SetPwdFragment;
import com.brarevio.user.verify.VerifyCodeFragment;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

import rx.Observable;

public class SetPwdActivity extends BaseActivity {
    private com.brarevio.user.databinding.ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, ResourceIds.Layout.activity_login);
        setDefaultStatusBar(false);
        if (getSupportFragmentManager().findFragmentById(ResourceIds.Id.fragment_content) == null) {
            initContent();
        }
    }

    @Override
    public void initContent() {
        // The default of 0 matches no case, so a missing extra shows nothing.
        int hasPwd = getIntent().getIntExtra("hasPwd", 0);
        String nationCode = (String) SPUtils.get(this, "USER_INFO", "USER_INFO_PHONE_CODE", "86");
        String mobile = (String) SPUtils.get(this, "USER_INFO", "USER_INFO_MOBILE", "");

        switch (hasPwd) {
            case 1:
                // Mode 1 uses SMS type 2 with request type 1. Mode 3 (below) uses SMS type 4 with
                // request type 3.
                requestVerifyCode(nationCode, mobile, 2, 1);
                break;
            case 2:
                //设置密码页面
                showSetPwdFragment(nationCode, mobile);
                break;
            case 3:
                requestVerifyCode(nationCode, mobile, 4, 3);
                break;

        }
    }


    /**
     * show set pwd fragment
     */
    private void showSetPwdFragment(String nationCode, String mobile) {
        SetPwdFragment fragment = SetPwdFragment.newInstance(nationCode, mobile, false, false, 1);
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.add(ResourceIds.Id.fragment_content, fragment, "SetPwdFragment");
        t.commit();
    }


    /**
     * get verify code
     */
    private void requestVerifyCode(final String nationCode, final String mobile, final int smsType, final int requestType) {
        // A positive value means an earlier code's countdown is still running, so no new SMS is
        // requested on this branch.
        final int canSendIn = SpHandleZutil.getCountdownRemaining(this);
        if (canSendIn > 0) {
            // The running countdown can only be reused when no SMS type is stored (0) or the
            // stored type matches this flow. For example, a stored 2 while mode 3 passes 4 falls
            // to the toast in the else branch.
            if (SpHandleZutil.getInt(this, SpHandleZutil.smsType) == 0 || SpHandleZutil.getInt(this, SpHandleZutil.smsType) == smsType) {
                // When this flow's "used" flag is set, the remaining seconds are shown as a toast
                // and no fragment is added.
                if (requestType == 1) {
                    if (SpHandleZutil.getBoolean(this, SpHandleZutil.smsUpdatePwdUsed)) {
                        ToastUtil.show(this, getString(ResourceIds.StringRes.string_countdown_remaining, String.valueOf(canSendIn)));
                        return;
                    }
                } else if (requestType == 3) {
                    if (SpHandleZutil.getBoolean(this, SpHandleZutil.smsLogoutUsed)) {
                        ToastUtil.show(this, getString(ResourceIds.StringRes.string_countdown_remaining, String.valueOf(canSendIn)));
                        return;
                    }
                }
                // canSendIn is passed on so the fragment carries on the existing countdown instead
                // of starting a fresh one.
                VerifyCodeFragment fragment = VerifyCodeFragment.newInstance(nationCode, mobile, requestType, canSendIn);
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                t.add(ResourceIds.Id.fragment_content, fragment, "VerifyFragment");
                t.commit();
            } else {
                ToastUtil.show(this, getString(ResourceIds.StringRes.string_countdown_remaining, String.valueOf(canSendIn)));
            }
        } else {
            // With no countdown running, a new SMS code is requested for this flow's request type.
            Observable call = LoginApi.getInstance().requestSmsCode(nationCode, mobile, requestType);
            ResponseCallback<Object> callback = new ResponseCallback<Object>() {
                @Override
                public void onResponse(Object response) {
                    // The SMS type is stored only on success, which lets the check in the
                    // countdown branch match this flow later.
                    SpHandleZutil.saveInt(SetPwdActivity.this, SpHandleZutil.smsType, smsType);
                    VerifyCodeFragment fragment = VerifyCodeFragment.newInstance(nationCode, mobile, requestType, 0);
                    FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                    t.add(ResourceIds.Id.fragment_content, fragment, "VerifyFragment");
                    t.commit();
                }

                @Override
                public boolean onErrorr(ErrorBean errorBean) {
                    ToastUtil.show(SetPwdActivity.this, errorBean.getMessage());
                    // After the error toast, the fragment is still shown, with -1 passed in place
                    // of a remaining time.
                    VerifyCodeFragment fragment = VerifyCodeFragment.newInstance(nationCode, mobile, requestType, -1);
                    FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                    t.add(ResourceIds.Id.fragment_content, fragment, "VerifyFragment");
                    t.commit();
                    // The result of the base handler is returned unchanged.
                    return super.onErrorr(errorBean);
                }

                @Override
                public void onError(ErrorBean errorBean) {
                    super.onError(errorBean);
                }
            };

            requestData(call, Object.class, callback);
        }
    }

    @Override
    protected void onDestroy() {
        // The input method is forced hidden before the base onDestroy runs.
        KeyBoardUtils.hideInputForce(this);
        super.onDestroy();
    }
}
