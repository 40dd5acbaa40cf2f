/*
 * Handles the code-entry step for a mobile number and country code fixed at construction,
 * branching on the type value. verifyCode and resendCode ask the server for a code, the first
 * through sendMessageCode and the second through sendSmsVoCode. submit validates the number and
 * the typed code, then either logs in or registers by code (type 0) or checks the code and opens
 * the set-password fragment (types 1 and 2). Server errors from those last two calls share
 * handleError, which can offer a retry dialog that calls verifyCode again, and all results reach
 * the UI through VerifyView callbacks.
 */
package com.brarevio.user.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import androidx.fragment.app.FragmentTransaction;
import android.widget.PopupMenu;
import android.widget.Toast;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.Res;
import com.brarevio.user.beans.LoginRespVo;
import com.brarevio.user.data.LoginService;
import com.brarevio.user.data.LoginUtils;
import com.brarevio.user.data.UserChangeNotifier;
import com.brarevio.user.verify.SetPwdFragment;
import com.brarevio.user.view.VerifyView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class VerifyPresenter {

    private final BaseActivity activity;

    private final VerifyView view;

    /**
     * 修改密码 1
     * 找回密码 2
     * 注册密码 0
     */
    private final int type;

    /**
     * Country code paired with mobile in every request and every validation below.
     */
    private final String countryCode;

    /**
     * 手机号码
     */
    private final String mobile;

    public VerifyPresenter(BaseActivity activity, VerifyView view, String mobile, String countryCode, int type) {
        this.activity = activity;
        this.view = view;
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.type = type;
    }

    /**
     * Requests a message code with the stored type. Success only signals onVerified, while any
     * error toasts the server message, goes back and is reported as handled by returning true.
     */
    public void verifyCode() {
        activity.request(LoginService.getInstance()
                .sendMessageCode(mobile, countryCode, type),Object.class, new ResponseCallback() {


                    @Override
                    public void onResponse(Object data) {
                        view.onVerified();
                    }

                    @Override
                    public boolean onErrorr(ErrorBean resultBean) {
                        ToastUtil.showToast(activity, resultBean.getMessage());
                        LoginUtils.goBack(activity);
                        return true;
                    }
                });
    }

    public void hideKeyboard() {
        LoginUtils.goBack(activity);
    }

    /**
     * Checks run in order, number first and then code, and each failure shows its own toast and
     * stops before any request.
     */
    public void submit() {
        // 手机号码判断以及是否为空
        if (!LoginUtils.isValidMobile(mobile,countryCode)) {
            ToastUtil.showToast(activity, Res.StringRes.user_error_mobile_invail);
            return;
        }
        String code = view.getCode();
        if (!LoginUtils.isValidCode(code)) {
            ToastUtil.showToast(activity, Res.StringRes.user_error_verify);
            return;
        }

        // call web
        switch(type){

            case 1:
                setPassword();
                break;
            case 2: // reset password
                setPassword();
                break;

            case 0: // login or register
                loginByCode();
                break;

            default:
                break;
        }
    }

    /**
     * Unlike verifyCode this uses sendSmsVoCode, and only a successful response starts the view's
     * countdown; no onErrorr override is given here.
     */
    public void resendCode() {

        // 判断手机号是否正确
        if (!LoginUtils.isValidMobile(mobile,countryCode)) {
            ToastUtil.showToast(activity, Res.StringRes.user_error_mobile_invail);
            return;
        }
        // call web
        activity.request(LoginService.getInstance().sendSmsVoCode(mobile, countryCode,type),
                Object.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object data) {
                        view.startCountdown(1);
                    }
                });
    }

    /**
     * Sends mobile, country code and the typed code to logOrReg and parses the response as
     * LoginRespVo.
     */
    private void loginByCode() {
        activity.request(LoginService.getInstance().logOrReg(mobile, countryCode,view.getCode()),
                LoginRespVo.class, new ResponseCallback<LoginRespVo>() {

                    @Override
                    public void onResponse(LoginRespVo data) {
                        onLoginSuccess(data);
                    }

                    public void onLoginSuccess(final LoginRespVo loginResp) {

                        // The follow-up navigation is not run here but is registered as a listener
                        // on UserChangeNotifier, so it happens only when that notifier calls
                        // onUserChanged.
                        UserChangeNotifier.getInstance()
                                .addLogoutListener(new UserChangeNotifier.OnUserChangeListener() {
                                    @Override
                                    public void onUserChanged(BaseActivity activity, UserVo userVo) {
                                        // getIsNewUser() equal to 1 marks a new account, which
                                        // gets a SetPwdFragment with both boolean flags true; any
                                        // other value ends the screen with RESULT_OK.
                                        boolean phoneRegister =
                                                loginResp.getIsNewUser() == 1 ? true : false;
                                        if (phoneRegister) { // register by code, need set
                                            // password
                                            SetPwdFragment fragment = SetPwdFragment
                                                    .newInstance(mobile, countryCode, true,
                                                            true,type);
                                            // The listener's activity parameter shadows the field,
                                            // so the presenter's activity is named explicitly for
                                            // this transaction, while setResult and finish below
                                            // act on the parameter.
                                            FragmentTransaction transaction =
                                                    VerifyPresenter.this.activity
                                                            .getSupportFragmentManager()
                                                            .beginTransaction();
                                            transaction
                                                    .add(Res.IdRes.fragment_content, fragment,"SetPwdFragment");
                                            // Committed without addToBackStack, unlike the code
                                            // fragment opened from the phone screen.
                                            transaction.commit();
                                        } else {
                                            activity.setResult(Activity.RESULT_OK);
                                            activity.finish();
                                        }
                                    }
                                });
                        ToastUtil.showToast(activity, Res.StringRes.user_login_success);
                        // Saved with the presenter's country code, not a value taken from the
                        // response.
                        LoginUtils.saveLoginInfo(activity, loginResp, countryCode);
                    }

                    @Override
                    public boolean onErrorr(ErrorBean resultBean) {
                        return handleError(resultBean);
                    }
                });
    }

    /**
     * Sends the typed code with the type to checkValidCode; only an accepted code opens the
     * set-password step.
     */
    private void setPassword() {
        activity.request(LoginService.getInstance().checkValidCode(mobile, countryCode, view.getCode(), type),
                Object.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object data) {
                        // isFindPwd is true only for type 2, so type 1 passes false; the fourth
                        // argument is always false here, unlike the new-user path in loginByCode.
                        boolean isFindPwd = type == 2 ? true : false;
                        SetPwdFragment fragment = SetPwdFragment
                                .newInstance(mobile, countryCode, isFindPwd, false,type);
                        FragmentTransaction transaction =
                                activity.getSupportFragmentManager().beginTransaction();
                        transaction.add(Res.IdRes.fragment_content, fragment, "SetPwdFragment");
                        transaction.commit();
                    }

                    @Override
                    public boolean onErrorr(ErrorBean resultBean) {
                        return handleError(resultBean);
                    }
                });
    }

    /**
     * Shared by loginByCode and setPassword. Error code 6 opens the retry dialog and code 7 toasts
     * the server message; both mark the code expired on the view and return true, and any other
     * code returns false as the onErrorr result.
     */
    private boolean handleError(ErrorBean resultBean) {
        if (resultBean.getCode() == 6) {
            showRetryDialog();
            view.onCodeExpired();
            return true;
        } else if (resultBean.getCode() == 7) {
            ToastUtil.showToast(activity, resultBean.getMessage());
            view.onCodeExpired();
            return true;
        }
        return false;
    }

    /**
     * Offers two choices. The positive button reports the click to VdsAgent and requests a fresh
     * code through verifyCode; the negative one reports it and goes back through hideKeyboard.
     */
    private void showRetryDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setMessage(Res.StringRes.user_error_verify_muti)
                .setPositiveButton(Res.StringRes.user_verify_reget,
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                verifyCode();
                            }
                        })
                .setNegativeButton(Res.StringRes.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        hideKeyboard();
                    }
                })
                .create();
          alertDialog.show();
        // GrowingIO tracking of the shown dialog
        boolean tracked = false;
        if (VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) alertDialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) alertDialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) alertDialog);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("android/app/AlertDialog", "show", "()V", "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) alertDialog);
        }
    }
}
