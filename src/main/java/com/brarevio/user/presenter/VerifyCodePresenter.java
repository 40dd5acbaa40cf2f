/*
 * Handles the verification-code step for a phone number, with behaviour chosen by the integer
 * type. submit checks the number and code first. Type 0 then logs in or registers with the code,
 * types 1 and 2 verify the code before adding a SetPwdFragment, and type 3 cancels the account.
 * Errors from these requests go through handleError, which resets the view and, for code 6, offers
 * a dialog to request a new code. resendCode and sendCode request SMS and voice codes for the same
 * number and type.
 */
package com.brarevio.user.presenter;

import android.app.AlertDialog;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentTransaction;

import org.greenrobot.eventbus.EventBus;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.user.beans.LoginRespVo;
import com.brarevio.user.ResourceIds;
import com.brarevio.user.view.RegisterView;
import com.brarevio.user.login.AccountUtils;
import com.brarevio.user.login.LoginApi;
import com.brarevio.user.login.UserChangeNotifier;
import com.brarevio.user.login.UserRepository;
import com.brarevio.user.verify.SetPwdFragment;
import com.galnenia.urworkzkingutils.entity.LoginResultModel;
import com.galnenia.urworkzkingutils.entity.WebActionModel;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;

import java.util.HashMap;
import java.util.Map;

public class VerifyCodePresenter {

    private final BaseActivity activity;
    private final RegisterView view;

    private final String nationalCode;
    private final String phone;
    /**
     * Passed to the SMS, check and voice code requests and to SetPwdFragment; submit acts only for
     * values 0 to 3.
     */
    private final int type;

    public VerifyCodePresenter(BaseActivity activity,
                               RegisterView view,
                               String nationalCode,
                               String phone,
                               int type) {
        this.activity = activity;
        this.view = view;
        this.nationalCode = nationalCode;
        this.phone = phone;
        this.type = type;
    }

    public void resendCode() {
        // A failure is shown as a toast of the server message and reported as handled by returning
        // true; success only hides the loading indicator.
        activity.requestData(LoginApi.getInstance().requestSmsCode(nationalCode, phone, type), Object.class, new ResponseCallback() {
            @Override
            public void onResponse(Object resp) {
                view.hideLoading();

            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                ToastUtil.show(activity, error.getMessage());
                return true;
            }
        });
    }

    public void dismissDialog() {
        // Used as the retry dialog's cancel action; AccountUtils.handleBack decides what backing
        // out does.
        AccountUtils.handleBack(activity);
    }

    public void submit() {
        if (!AccountUtils.isValidMobile(nationalCode, phone)) {
            ToastUtil.show(activity, ResourceIds.StringRes.user_error_mobile_invail);
            return;
        }

        if (!AccountUtils.isValidCode(view.getToken())) {
            ToastUtil.show(activity, ResourceIds.StringRes.user_error_verify);
            return;
        }

        // With no default branch, a type outside 0 to 3 passes validation and then does nothing.
        switch (type) {
            case 0:
                loginWithCode();
                break;
            case 1:
            case 2:
                showSetPwdFragment();
                break;
            case 3:
                logout();
                break;
        }
    }

    private void logout() {
        // The account cancellation request carries nationalCode, phone and the entered code as
        // verifyCode.
        Map<String, String> params = new HashMap<>();
        params.put("nationalCode", nationalCode);
        params.put("phone", phone);
        params.put("verifyCode", view.getToken());
        activity.requestData(UserRepository.getInstance().cancelAccount(params), Object.class, new ResponseCallback<Object>() {
            @Override
            public void onResponse(Object resp) {
                ToastUtil.show(activity, ResourceIds.StringRes.string_logout_seccess);
                // After the toast, the activity logs out, the verify status is stored as false and
                // LoginResultModel(false) is posted before the screen finishes.
                activity.logout();
                SpHandleZutil.saveVerifyStatus(activity, false);
                EventBus.getDefault().post(new LoginResultModel(false));
                activity.finish();
            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                return handleError(error);
            }
        });
    }

    private void loginWithCode() {
        // Sends the code to logOrRegister, and the response is parsed as LoginRespVo.
        activity.requestData(LoginApi.getInstance().logOrRegister(nationalCode, phone, view.getToken()),
                LoginRespVo.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object resp) {
                        onLoginSuccess((LoginRespVo) resp);
                    }

                    public void onLoginSuccess(final LoginRespVo loginResp) {
                        UserChangeNotifier.getInstance().addOneShotListener(new UserChangeNotifier.UserChangeListener() {
                            @Override
                            public void onUserChanged(BaseActivity activity, UserVo user) {
                                // Runs when UserChangeNotifier reports the user; it posts
                                // LoginResultModel(true) first and then decides where to go.
                                EventBus.getDefault().post(new LoginResultModel(true));
                                // A new user (isNewUser == 1) gets SetPwdFragment added over
                                // fragment_content with both booleans true. An existing user
                                // finishes with RESULT_OK.
                                if (loginResp.getIsNewUser() == 1) {
                                    SetPwdFragment fragment = SetPwdFragment.newInstance(nationalCode, phone, true, true, type);
                                    FragmentTransaction transaction = VerifyCodePresenter.this.activity.getSupportFragmentManager().beginTransaction();
                                    transaction.add(ResourceIds.Id.fragment_content, fragment, "SetPwdFragment");
                                    transaction.commit();
                                } else {
                                    // These calls use the callback's activity parameter, which
                                    // shadows the presenter's field.
                                    activity.setResult(BaseActivity.RESULT_OK);
                                    activity.finish();
                                }

                            }

                        });
                        // The toast and the smsLoginUsed flag are set before saveLoginInfo, and
                        // the listener above is already registered when that save runs.
                        ToastUtil.show(activity, ResourceIds.StringRes.user_login_success);
                        SpHandleZutil.saveBoolean(activity,SpHandleZutil.smsLoginUsed,true);
                        AccountUtils.saveLoginInfo(activity, loginResp, phone);
                        // When opened from a web page, WebActionModel(1) is posted;
                        // LoginEntryPresenter.exit posts 2 for the same flag.
                        if (VerifyCodePresenter.this.activity.getIntent().getBooleanExtra("htmlToLogin", false)) {
                            EventBus.getDefault().post(new WebActionModel(1));
                        }
                    }

                    @Override
                    public boolean onErrorr(ErrorBean error) {
                        return handleError(error);
                    }
                });
    }

    private void showSetPwdFragment() {
        // The code is verified with checkSmsCode first, and the fragment is added only after the
        // server accepts it.
        activity.requestData(LoginApi.getInstance().checkSmsCode(nationalCode, phone, view.getToken(), type),
                Object.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object resp) {
                        //短信修改密码使用标记
                        if (type==1){
                            // Type 1 sets smsUpdatePwdUsed and type 2 sets smsFindPwdUsed; no
                            // other type reaches here from submit.
                            SpHandleZutil.saveBoolean(activity,SpHandleZutil.smsUpdatePwdUsed,true);
                        }else if (type==2){
                            SpHandleZutil.saveBoolean(activity,SpHandleZutil.smsFindPwdUsed,true);
                        }

                        boolean isFindPwd = (type == 2);
                        // Only type 2 passes true as the first flag. The second flag is always
                        // false here, unlike the new-user case in loginWithCode.
                        SetPwdFragment fragment = SetPwdFragment.newInstance(nationalCode, phone, isFindPwd, false, type);
                        FragmentTransaction transaction = VerifyCodePresenter.this.activity.getSupportFragmentManager().beginTransaction();
                        transaction.add(ResourceIds.Id.fragment_content, fragment, "SetPwdFragment");
                        transaction.commit();
                    }

                    @Override
                    public boolean onErrorr(ErrorBean error) {
                        return handleError(error);
                    }
                });
    }


    /**
     * Returns true for codes 6 and 7 and false for all others; every path marks the view agreed
     * and calls showRegisterError.
     */
    private boolean handleError(ErrorBean error) {
        view.setAgreed(true);
        // Code 6 shows a dialog offering a new code, while code 7 shows the server message as a
        // toast.
        if (error.getCode() == 6) {
            showRetryDialog();
            view.showRegisterError();
            return true;
        } else if (error.getCode() == 7) {
            ToastUtil.show(activity, error.getMessage());
            view.showRegisterError();
            return true;
        } else {
            view.showRegisterError();
            return false;
        }
    }

    private void showRetryDialog() {
        // The positive button calls resendCode for the same number and type; the negative one goes
        // through dismissDialog.
        new AlertDialog.Builder(activity)
                .setMessage(ResourceIds.StringRes.user_error_verify_muti)
                .setPositiveButton(ResourceIds.StringRes.user_verify_reget, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resendCode();
                    }
                })
                .setNegativeButton(ResourceIds.StringRes.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog();
                    }
                })
                .create()
                .show();
    }

    /**
     * Requests a voice code after the same number check as submit; on success the view starts a
     * countdown with argument 1.
     */
    public void sendCode() {
        if (!AccountUtils.isValidMobile(nationalCode, phone)) {
            ToastUtil.show(activity, ResourceIds.StringRes.user_error_mobile_invail);
            return;
        }
        activity.requestData(LoginApi.getInstance().sendVoiceCode(nationalCode, phone, type),
                Object.class, new ResponseCallback() {
                    @Override
                    public void onResponse(Object resp) {
                        view.startCountdown(1);
                    }
                });
    }
}
