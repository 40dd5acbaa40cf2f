/*
 * Backs the login screen. It handles password login and SMS-code login, and navigates to
 * find-password, the agreements and the country code picker. Code sending follows the same
 * countdown reuse rules as the find-password flow, but with smsType 1, the smsLoginUsed flag and
 * request type 0. Password login validates the input, shows a loading dialog and sends the
 * request. On success it registers a one-shot UserChangeNotifier listener and saves the login
 * through AccountUtils. When notifyLogin later runs, the listener posts a login event, follows an
 * optional "redirect" extra and finishes the activity with RESULT_OK.
 */
package com.brarevio.user.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.R;
import com.brarevio.user.activity.CountryCodeActivity;
import com.brarevio.user.beans.LoginRespVo;
import com.brarevio.user.login.AccountUtils;
import com.brarevio.user.login.LoginApi;
import com.brarevio.user.login.UserChangeNotifier;
import com.brarevio.user.verify.FindPwdFragment;
import com.brarevio.user.verify.VerifyCodeFragment;
import com.brarevio.user.view.LoginView;
import com.galnenia.urworkzkingutils.entity.LoginResultModel;
import com.galnenia.urworkzkingutils.entity.WebActionModel;
import com.galnenia.urworkzkingutils.utils.BtnClickZutil;
import com.galnenia.urworkzkingutils.utils.ConstantZutil;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.widget.ProgressDialogNewUtil;

import java.util.List;

public class LoginPresenter {

    private final BaseActivity activity;
    private final LoginView view;

    public LoginPresenter(BaseActivity activity, LoginView view) {
        this.activity = activity;
        this.view = view;
    }

    public void clearSession() {
        AccountUtils.handleBack(activity);
    }

    public void sendVerifyCode(int counts) {
        // The terms check comes first, so even reusing a running countdown needs the checkbox
        // ticked.
        if (!view.isAgreedToTerms()) {
            ToastUtil.show(activity, R.string.text_register_checkbox_remind);
        } else if (counts > 0) {
            // Accepts 0 or 1; 1 is what a successful login send writes below.
            if (SpHandleZutil.getInt(activity, SpHandleZutil.smsType) == 0 || SpHandleZutil.getInt(activity, SpHandleZutil.smsType) == 1) {
                VerifyCodeFragment verifyCodeFragment = VerifyCodeFragment.newInstance(view.getCountryCode(), view.getMobile(), 0, counts);
                FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(R.id.fragment_content, verifyCodeFragment, "VerifyFragment");
                fragmentTransaction.addToBackStack("VerifyFragment");
                fragmentTransaction.commit();
            } else {
                ToastUtil.show(activity, activity.getString(R.string.string_countdown_remaining, String.valueOf(counts)));
            }
        } else {
            // Type 0 marks a login code, where the find-password flow sends 2.
            activity.requestData(LoginApi.getInstance().requestSmsCode(view.getCountryCode(), view.getMobile(), 0), Object.class, new ResponseCallback() {
                @Override
                public void onResponse(Object response) {
                    SpHandleZutil.saveInt(activity, SpHandleZutil.smsType, 1);
                    VerifyCodeFragment verifyCodeFragment = VerifyCodeFragment.newInstance(view.getCountryCode(), view.getMobile(), 0, 0);
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.fragment_content, verifyCodeFragment, "VerifyFragment");
                    fragmentTransaction.addToBackStack("VerifyFragment");
                    fragmentTransaction.commit();
                }
            });
        }
    }

    public void sendLoginCode() {

        if (BtnClickZutil.isFastClick()) {
            return;
        }

        String code = view.getCountryCode();
        String mobile = view.getMobile();
        String wholeCode = code + mobile;
        if (!AccountUtils.isValidMobile(code, mobile)) {
            ToastUtil.show(activity, R.string.user_error_mobile_invail);
            return;
        }
        List<String> phoneList = SpHandleZutil.getPhoneList(activity);
        int countDownLeft = SpHandleZutil.getCountdownRemaining(activity);
        if (phoneList.contains(wholeCode)) {
            if (countDownLeft > 0) {
                // a running countdown is only reused when the last code was sent by this flow
                if (SpHandleZutil.getInt(activity, SpHandleZutil.smsType) == 0 || SpHandleZutil.getInt(activity, SpHandleZutil.smsType) == 1) {
                    // Same rule as the find-password flow. For example, with the list ["861111",
                    // "862222"], only 862222 can reuse the running countdown; 861111 just shows
                    // the remaining seconds.
                    if (phoneList.size() != 1 && phoneList.indexOf(wholeCode) != phoneList.size() - 1) {
                        ToastUtil.show(activity, activity.getString(R.string.string_countdown_remaining, String.valueOf(countDownLeft)));
                    } else {
                        if (SpHandleZutil.getBoolean(activity, SpHandleZutil.smsLoginUsed)) {
                            ToastUtil.show(activity, activity.getString(R.string.string_countdown_remaining, String.valueOf(countDownLeft)));
                            return;
                        }
                        sendVerifyCode(countDownLeft);
                    }
                } else {
                    ToastUtil.show(activity, activity.getString(R.string.string_countdown_remaining, String.valueOf(countDownLeft)));
                }
            } else {
                sendVerifyCode(0);
            }
        } else {
            // An unknown number is recorded and gets its own SMS, even while another number's
            // countdown runs.
            SpHandleZutil.savePhone(activity, wholeCode);
            sendVerifyCode(0);
        }
    }

    public void login() {
        if (BtnClickZutil.isFastClick()) {
            return;
        }
        // Mobile is checked before password. Each failure shows a toast and returns before the
        // loading dialog appears.
        if (!AccountUtils.isValidMobile(view.getCountryCode(), view.getMobile())) {
            ToastUtil.show(activity, R.string.user_error_mobile_invail);
            return;
        }
        if (!AccountUtils.isValidPassword(view.getPassword())) {
            ToastUtil.show(activity, R.string.text_pwd_rule_error);
            return;
        }

        // The dialog is dismissed on both the success path and the error path of the callback.
        ProgressDialogNewUtil.showLoading(activity, "");
        activity.requestData(LoginApi.getInstance().login(view.getCountryCode(), view.getMobile(), view.getPassword()),
                LoginRespVo.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object response) {
                        handleLoginResponse((LoginRespVo) response);
                    }

                    public void handleLoginResponse(LoginRespVo data) {
                        ProgressDialogNewUtil.dismiss(activity);
                        // The listener is registered before saveLoginInfo runs, so any notifyLogin
                        // reached from saveLoginInfo already sees it.
                        UserChangeNotifier.getInstance().addOneShotListener(new UserChangeNotifier.UserChangeListener() {
                            @Override
                            public void onUserChanged(BaseActivity activity, UserVo userVo) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new LoginResultModel(true));

                                LogUtils.e("用户信息----3333--" + UserVo.get(LoginPresenter.this.activity).getId());
                                String redirect = LoginPresenter.this.activity.getIntent().getStringExtra("redirect");
                                // An empty or missing redirect skips routing, but the screen still
                                // finishes with RESULT_OK.
                                if (!TextUtils.isEmpty(redirect)) {
                                    UrlRouter.getInstance().openUri((Context) activity, redirect);
                                }
                                LoginPresenter.this.activity.setResult(Activity.RESULT_OK);
                                LoginPresenter.this.activity.finish();
                            }
                        });
                        ToastUtil.show(activity, R.string.user_login_success);
                        AccountUtils.saveLoginInfo(activity, data, view.getMobile());
                        // This event is posted right away, not when notifyLogin runs.
                        if (activity.getIntent().getBooleanExtra("htmlToLogin", false)) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new WebActionModel(1));
                        }
                    }

                    @Override
                    public boolean onErrorr(ErrorBean errorBean) {
                        ProgressDialogNewUtil.dismiss(activity);
                        // Code 1 and code 6 each show an inline message on the password field and
                        // return true, which skips the default handling. Any other code falls
                        // through to super.
                        if (errorBean.getCode() == 1) {
                            view.showPwdError(activity.getString(R.string.user_error_login_pwd), activity.getString(R.string.user_error_login_pwd_tip));
                            return true;
                        } else if (errorBean.getCode() == 6) {
                            view.showPwdError(activity.getString(R.string.user_error_login_unreigsted), activity.getString(R.string.user_error_login_unreigsted_tip));
                            return true;
                        }
                        return super.onErrorr(errorBean);
                    }
                });
    }

    /**
     * Passes the mobile typed so far as the "mobile" argument, and adds the fragment to the back
     * stack so pressing back returns to login.
     */
    public void openFindPwd() {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", view.getMobile());
        FindPwdFragment fragment = new FindPwdFragment();
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fragment_content, fragment, "FindPwdFragment");
        fragmentTransaction.addToBackStack("FindPwdFragment");
        fragmentTransaction.commit();
    }

    public void openPrivacyAgreement() {
        UrlRouter.getInstance().openUri(activity,ConstantZutil.PRIVACY_AGGREMENT);
    }

    public void openUserProtocol() {
        UrlRouter.getInstance().openUri(activity, ConstantZutil.PRIVACY_PROTOCOL);
    }

    public void openCountryCodePicker() {
        Intent intent = new Intent(activity, CountryCodeActivity.class);
        intent.putExtra("isNeedSave", true);
        activity.startActivityForResult(intent, 544);
    }

    /**
     * Only delegates to the view's switchToVerifyLogin; the presenter holds no mode state.
     */
    public void switchToPwdLogin() {
        view.switchToVerifyLogin();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Unlike the find-password flow, the stored code goes to showMessage, not into a country
        // code field.
        if (requestCode == 544 && resultCode == Activity.RESULT_OK) {
            String phoneCode = (String) SPUtils.get(activity, "USER_INFO", "USER_INFO_PHONE_CODE", "86");
            view.showMessage(phoneCode);
        }
    }
}
