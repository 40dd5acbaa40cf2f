/*
 * Logs a user in with a mobile number and password, then loads the user profile, and saves both to
 * preferences. login checks the inputs and posts the form through the backup Retrofit instance. It
 * then stores the uid, completion flag, token, mobile and a logged-in flag under USER_INFO, and
 * only after that calls fetchUser. fetchUser loads the profile through the main Retrofit instance
 * and saves it with UserVo.save. The LoginCallback gets onSuccess once both requests succeed and
 * onFailure when either one errors. Empty input only shows a toast and calls neither.
 */
package com.brarevio.musicplayer.debug;

import android.text.TextUtils;
import android.widget.Toast;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.urhttp.bean.ResultBean;
import cn.lanlarex.www.utils.SpUtils;

import com.growingio.android.sdk.agent.VdsAgent;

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
     * Both calls return the body as a String Observable; login and fetchUser pair each call with
     * LoginRespVo or UserVo when they pass it to BaseActivity.request.
     */
    interface LoginApi{

        @GET("user/ucenter")
        Observable<String> getUserInfo(@QueryMap Map<String, String> params);

        //登录
        @FormUrlEncoded
        @POST("passport/formlogin")
        Observable<String> login(@Field("mobile") String phone, @Field("password") String password
                , @Field("nationalCode") String nationalCode, @FieldMap Map<String, String> params);
    }

    private static Observable<String> createLoginCall(String mobile, String password) {
        // The country code comes from the saved USER_INFO_PHONE_CODE preference and falls back to
        // "86" when none is stored. It relies on LanlaRexApp.getInstance, which is set once the
        // application's onCreate has run.
        String countryCode = (String) SpUtils.get(LanlaRexApp.getInstance(), "USER_INFO",
                "USER_INFO_PHONE_CODE", "86");
        return RetrofitManager.getInstance().backupRetrofit.create(LoginApi.class)
                .login(mobile, password, countryCode, CommonParams.getParams());
    }

    private static Observable<String> createUserCall(){
        return RetrofitManager.getInstance()
                .retrofit.create(LoginApi.class)
                .getUserInfo(CommonParams.getParams());
    }

    interface LoginCallback{

        void onSuccess();

        void onFailure();
    }

    public static void login(final BaseActivity activity, final String mobile, final String password, final LoginCallback callback){
        if(TextUtils.isEmpty(mobile)){
            Toast toast = Toast.makeText(activity, "用户名为空", Toast.LENGTH_SHORT);
            toast.show();
            if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                VdsAgent.showToast(toast);
            }
            return;
        }
        if(TextUtils.isEmpty(password)){
            Toast toast = Toast.makeText(activity, "密码为空", Toast.LENGTH_SHORT);
            toast.show();
            if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                VdsAgent.showToast(toast);
            }
            return;
        }

        // The uid, token and logged-in flag are written before the profile request starts, so they
        // stay stored even when fetchUser then reports onFailure.
        activity.request(createLoginCall(mobile, password),
                LoginRespVo.class,
                new ResponseCallback<LoginRespVo>() {
                    @Override
                    public void onResponse(LoginRespVo response) {
                        LoginRespVo vo = response;
                        SpUtils.put(activity,"USER_INFO", "USER_INFO_UID", vo.getUserId());
                        SpUtils.put(activity,"USER_INFO", "USER_INFO_COMPLETE", vo.getComplete());
                        SpUtils.put(activity,"USER_INFO", "USER_INFO_TOKEN", vo.getToken());
                        SpUtils.put(activity,"USER_INFO", "USER_INFO_MOBILE",mobile);
                        SpUtils.put(activity,"USER_INFO", "USER_INFO_ISLOGIN",true);
                        fetchUser(activity,callback);
                    }

                    @Override
                    public boolean onErrorr(cn.lanlarex.urhttp.bean.ErrorBean result) {
                        if(callback != null){
                            callback.onFailure();
                        }
                        // The failure reaches the callback before the base ResponseCallback error
                        // handling runs, and that handling's return value is passed through.
                        return super.onErrorr(result);
                    }
                }
        );

    }

    public static void fetchUser(final BaseActivity activity, final LoginCallback callback){
        activity.request(createUserCall(), UserVo.class, new ResponseCallback<UserVo>() {
            @Override
            public void onResponse(UserVo response) {
                UserVo.save(activity, response);
                if(callback != null){
                    callback.onSuccess();
                }
            }

            @Override
            public boolean onErrorr(cn.lanlarex.urhttp.bean.ErrorBean result) {
                Toast toast = Toast.makeText(activity, "ucnter error", Toast.LENGTH_SHORT);
                toast.show();
                if (VdsAgent.isRightClass("android/widget/Toast", "show", "()V", "android/widget/Toast")) {
                    VdsAgent.showToast(toast);
                }
                if(callback != null){
                    callback.onFailure();
                }
                // Unlike the login error path, this returns false directly instead of deferring to
                // the base ResponseCallback handling.
                return false;
            }
        });

    }



}
