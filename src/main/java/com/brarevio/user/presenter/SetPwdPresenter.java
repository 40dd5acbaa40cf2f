/*
 * Sets or changes the password for one phone number, then moves on according to the integer type
 * given at construction. submit checks the number and the new password, then sends them with the
 * app version code. On success, type 0 records that a password exists and opens PerfectInfo, and
 * type 2 logs in again with the new password. Any other type records the password and finishes
 * with RESULT_OK. The login path relies on a UserChangeNotifier listener to handle the redirect
 * and close the screen.
 */
package com.brarevio.user.presenter;

import android.content.Intent;
import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.beans.LoginRespVo;
import com.brarevio.user.view.ResetPwdView;
import com.brarevio.user.ResourceIds;
import com.brarevio.user.login.AccountUtils;
import com.brarevio.user.login.LoginApi;
import com.brarevio.user.login.UserChangeNotifier;
import com.galnenia.urworkzkingutils.utils.BtnClickZutil;
import com.galnenia.urworkzkingutils.utils.KeyBoardUtils;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

public class SetPwdPresenter {

    private final BaseActivity activity;
    private final ResetPwdView view;

    private final String nationalCode;
    private final String phone;
    /**
     * Selects the flow in back and in submit's success branch; 0, 2 and all other values each
     * behave differently.
     */
    private final int type;

    public SetPwdPresenter(BaseActivity activity,
                           ResetPwdView view,
                           String nationalCode,
                           String phone,
                           int type) {
        this.activity = activity;
        this.view = view;
        this.nationalCode = nationalCode;
        this.phone = phone;
        this.type = type;
    }

    public void back() {
        // For type 0, going back acts like skipping: PerfectInfo still opens instead of the screen
        // simply closing.
        if (type == 0) {
            onSkip();
        } else {
            activity.finish();
        }
    }

    public void submit() {
        // A tap that BtnClickZutil reports as too fast is dropped before any validation.
        if (BtnClickZutil.isFastClick()) return;

        if (!AccountUtils.isValidMobile(nationalCode, phone)) {
            ToastUtil.show(activity, ResourceIds.StringRes.user_error_mobile_invail);
            return;
        }
        // A rejected password stops here with no toast from this method; view.getNewPassword() is
        // read again below for the request.
        if (!AccountUtils.checkPassword(activity, view.getNewPassword())) {
            return;
        }

        // The app version code goes to setPassword as a string, alongside the unchanged type.
        activity.requestData(LoginApi.getInstance().setPassword(nationalCode, phone, view.getNewPassword(), type, String.valueOf(StringHandleZutil.getVersionCode(activity))),
                Object.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object resp) {
                        if (type == 0) {
                            markPasswordSet();
                            ToastUtil.show(activity, ResourceIds.StringRes.user_pwd_set_success);
                            goToPerfectInfo();
                        } else if (type == 2) {
                            ToastUtil.show(activity, ResourceIds.StringRes.user_pwd_edit_success);
                            // Type 2 does not finish here; the screen stays open until the login
                            // listener finishes it.
                            loginByPassword(nationalCode, phone, view.getNewPassword());
                        } else {
                            markPasswordSet();
                            ToastUtil.show(activity, ResourceIds.StringRes.user_pwd_edit_success);
                            activity.setResult(BaseActivity.RESULT_OK);
                            activity.finish();
                        }
                    }
                });
    }

    /**
     * Reads the stored user and saves only when hasPassword is not already 1, so a repeat call
     * writes nothing.
     */
    private void markPasswordSet() {
        UserVo user = UserVo.get(activity);
        if (user.getHasPassword() == 1) {
            return;
        }
        user.setHasPassword(1);
        UserVo.save(activity, user);
    }

    public void onSkip() {
        goToPerfectInfo();
    }

    /**
     * 密码登录
     */
    public void loginByPassword(final String natinalCode, final String phone, String password) {
        // Validates the number independently of submit, so a direct call with a bad number shows
        // the same toast and sends nothing.
        if (!AccountUtils.isValidMobile(natinalCode, phone)) {
            ToastUtil.show(activity, ResourceIds.StringRes.user_error_mobile_invail);
            return;
        }
        activity.requestData(LoginApi.getInstance().login(natinalCode, phone, password),
                LoginRespVo.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object resp) {
                        onLoginSuccess((LoginRespVo) resp);
                    }

                    public void onLoginSuccess(LoginRespVo loginRespVo) {
                        //监听
                        UserChangeNotifier.getInstance().addOneShotListener(new UserChangeNotifier.UserChangeListener() {
                            @Override
                            public void onUserChanged(BaseActivity activity, UserVo user) {
                                // The callback's activity parameter shadows the field, so
                                // SetPwdPresenter.this.activity is named explicitly for the
                                // intent, result and finish. The redirect opens from the
                                // callback's activity.
                                String redirect = SetPwdPresenter.this.activity.getIntent().getStringExtra("redirect");
                                if (!TextUtils.isEmpty(redirect)) {
                                    UrlRouter.getInstance().openUri(activity, redirect);
                                }
                                SetPwdPresenter.this.activity.setResult(BaseActivity.RESULT_OK);
                                SetPwdPresenter.this.activity.finish();
                            }
                        });
                        // The listener is registered before saveLoginInfo runs, so a user change
                        // reported during that save reaches it.
                        AccountUtils.saveLoginInfo(activity, loginRespVo, phone);
                    }
                });
    }

    private void goToPerfectInfo() {
        // Closes the keyboard, opens PerfectInfo with isRegister set to true, then finishes this
        // screen so back navigation does not return to it.
        KeyBoardUtils.closeKeybord(activity);
        Intent show = new Intent();
        show.putExtra("isRegister",true);
        UrlRouter.getInstance().openLanlarex(activity,"PerfectInfo",show);
        activity.finish();
    }
}
