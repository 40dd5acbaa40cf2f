/*
 * Logs in with a mobile number and password in two chained requests. login checks the inputs and
 * posts a form login through the backup Retrofit instance. On success it stores the user id,
 * completion status, token, mobile and login flag in the USER_INFO preferences, then calls
 * fetchUserInfo. fetchUserInfo fetches the user center, saves the UserVo and reports success.
 * Because the login flag is written before the second request, it stays true even when fetching
 * user info fails.
 */
package com.brarevio.librunner;

import android.text.TextUtils;
import android.widget.Toast;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.urhttp.bean.ResultBean;
import cn.lanlarex.www.utils.SpUtils;

import rx.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class LoginHelper {

    /**
     * 登录
     */
    public static void login(final BaseActivity activity, final String mobile, String pwd,
                             final LoginCallback loginCallback) {
        // Empty or null input shows a toast and returns without calling loginCallback, so the
        // caller gets neither success nor failure.
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(activity, "用户名为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(activity, "密码为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Observable<String> formLogin = buildLoginCall(mobile, pwd);
        activity.request(formLogin, LoginRespVo.class, new ResponseCallback<LoginRespVo>() {
            @Override
            public void onResponse(LoginRespVo result) {
                handleLoginResult(result);
            }

            private void handleLoginResult(LoginRespVo result) {
                // These values are written before the user info request, so they persist whether
                // or not that request succeeds.
                SpUtils.put(activity, "USER_INFO", "USER_INFO_UID", result.getUserId());
                SpUtils.put(activity, "USER_INFO", "USER_INFO_COMPLETE", result.getComplete());
                SpUtils.put(activity, "USER_INFO", "USER_INFO_TOKEN", result.getToken());
                SpUtils.put(activity, "USER_INFO", "USER_INFO_MOBILE", mobile);
                // LoginActivityDelegate.onBackPressed reads this flag as the login state.
                SpUtils.put(activity, "USER_INFO", "USER_INFO_ISLOGIN", true);
                fetchUserInfo(activity, loginCallback);
            }

            @Override
            public boolean onErrorr(cn.lanlarex.urhttp.bean.ErrorBean resultBean) {
                if (loginCallback != null) {
                    loginCallback.onFailure();
                }
                // The callback is notified first, then the base error handling runs and supplies
                // the return value.
                return super.onErrorr(resultBean);
            }
        });
    }

    public static void fetchUserInfo(final BaseActivity activity, final LoginCallback loginCallback) {
        Observable<String> call = buildUserInfoCall();
        activity.request(call, UserVo.class, new ResponseCallback<UserVo>() {
            @Override
            public void onResponse(UserVo result) {
                handleUserInfo(result);
            }

            public void handleUserInfo(UserVo result) {
                UserVo.save(activity, result);
                if (loginCallback != null) {
                    loginCallback.onSuccess();
                }
            }

            @Override
            public boolean onErrorr(cn.lanlarex.urhttp.bean.ErrorBean resultBean) {
                // Unlike the login error path, this shows a fixed toast and returns false instead
                // of calling the base handler.
                Toast.makeText(activity, "ucnter error", Toast.LENGTH_SHORT).show();
                if (loginCallback != null) {
                    loginCallback.onFailure();
                }
                return false;
            }
        });
    }

    private static Observable<String> buildLoginCall(String mobile, String pwd) {
        // The login uses backupRetrofit, while the user info call uses retrofit. The national code
        // comes from the stored USER_INFO_PHONE_CODE, with "86" when none is stored.
        return RetrofitManager.getInstance().backupRetrofit.create(
                UserApi.class).formLogin(mobile, pwd,
                (String) SpUtils.get(LanlaRexApp.getInstance(),
                        "USER_INFO", "USER_INFO_PHONE_CODE", "86"),
                CommonParams.getParams());
    }

    private static Observable<String> buildUserInfoCall() {
        return RetrofitManager.getInstance().retrofit.create(UserApi.class)
                .getUserInfo(CommonParams.getParams());
    }


    /**
     * formLogin sends the credentials and national code as form fields together with the common
     * parameters. getUserInfo sends only the common parameters, as query values.
     */
    interface UserApi {

        @FormUrlEncoded
        @POST("passport/formlogin")
        Observable<String> formLogin(@Field("mobile") String mobile, @Field("password") String password,
                                  @Field("nationalCode") String nationalCode,
                                  @FieldMap Map<String, String> params);

        @GET("user/ucenter")
        Observable<String> getUserInfo(@QueryMap Map<String, String> params);
    }

    /**
     * login and fetchUserInfo both accept a null callback and skip notification in that case.
     */
    public interface LoginCallback {

        void onSuccess();

        void onFailure();
    }
}
