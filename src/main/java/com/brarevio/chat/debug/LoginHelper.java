/*
 * Performs a two-step login through static helpers. After checking for an empty username or
 * password, login posts a form login using the backup Retrofit. On success it stores the user id,
 * completion value, token, mobile number and a true login flag in the USER_INFO preferences, then
 * calls fetchUserInfo. fetchUserInfo requests user-center info using the main Retrofit, saves the
 * UserVo and calls onLoginSuccess. An error in either request calls onLoginFailed, so success is
 * reported only after both steps finish.
 */
package com.brarevio.chat.debug;

import android.text.TextUtils;
import android.widget.Toast;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.urhttp.bean.ErrorBean;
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

    public static void login(final BaseActivity activity, final String mobile, String password, final LoginCallback callback) {
        // Empty input shows a toast and returns without calling the callback.
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(activity, "用户名为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(activity, "密码为空", Toast.LENGTH_SHORT).show();
            return;
        }

        activity.sendRequest(requestLogin(mobile, password), LoginRespVo.class, new ResponseCallback<LoginRespVo>() {
            @Override
            public void onResponse(LoginRespVo loginRespVo) {
                saveUserInfo(loginRespVo);
            }

            public void saveUserInfo(LoginRespVo loginRespVo) {
                SpUtils.put(activity, "USER_INFO", "USER_INFO_UID", loginRespVo.getUserId());
                SpUtils.put(activity, "USER_INFO", "USER_INFO_COMPLETE", loginRespVo.getComplete());
                SpUtils.put(activity, "USER_INFO", "USER_INFO_TOKEN", loginRespVo.getToken());
                SpUtils.put(activity, "USER_INFO", "USER_INFO_MOBILE", mobile);
                // The login flag is written before the user info fetch, so it stays true even if
                // that fetch fails.
                SpUtils.put(activity, "USER_INFO", "USER_INFO_ISLOGIN", true);

                fetchUserInfo(activity, callback);
            }

            @Override
            public boolean onErrorr(ErrorBean resultBean) {
                if (callback != null) {
                    callback.onLoginFailed();
                }
                // The login error path passes its return value from the superclass, while the user
                // info error path returns false.
                return super.onErrorr(resultBean);
            }
        });
    }

    public static void fetchUserInfo(final BaseActivity activity, final LoginCallback callback) {
        activity.sendRequest(requestUserInfo(), UserVo.class, new ResponseCallback<UserVo>() {
            @Override
            public void onResponse(UserVo userVo) {
                saveUser(userVo);
            }

            public void saveUser(UserVo userVo) {
                UserVo.save(activity, userVo);

                if (callback != null) {
                    callback.onLoginSuccess();
                }

            }

            @Override
            public boolean onErrorr(ErrorBean resultBean) {
                Toast.makeText(activity, "ucnter error", Toast.LENGTH_SHORT).show();

                if (callback != null) {
                    callback.onLoginFailed();
                }
                return false;
            }
        });
    }

    private static Observable<String> requestLogin(String mobile, String password) {
        // The national code comes from preferences and falls back to 86 when none is stored. The
        // common params are sent as extra form fields.
        return RetrofitManager.getInstance().backupRetrofit.create(LoginApi.class).formLogin(
                mobile,
                password,
                (String) SpUtils.get(LanlaRexApp.getInstance(), "USER_INFO", "USER_INFO_PHONE_CODE", "86"),
                CommonParams.getParams());
    }

    private static Observable<String> requestUserInfo() {
        // Uses the main Retrofit instance, not the backup one, and sends the common params as
        // query parameters.
        return RetrofitManager.getInstance().retrofit.create(LoginApi.class).ucenterInfo(CommonParams.getParams());
    }


    /**
     * Both endpoints return the raw body as a String. BaseActivity.sendRequest parses it into the
     * requested class.
     */
    interface LoginApi {
        @POST("passport/formlogin")
        @FormUrlEncoded
        Observable<String> formLogin(
                @Field("mobile") String mobile,
                @Field("password") String password,
                @Field("nationalCode") String nationalCode,
                @FieldMap Map<String, String> headers);

        @GET("user/ucenter")
        Observable<String> ucenterInfo(@QueryMap Map<String, String> headers);

    }

    /**
     * onLoginSuccess fires only after user info is saved. onLoginFailed fires when either request
     * errors.
     */
    interface LoginCallback {
        void onLoginSuccess();

        void onLoginFailed();
    }
}
