/*
 * Performs a two-step login: a form POST of mobile, password and national code, then a user-centre
 * GET, both sent through the activity's requestData. After the first step succeeds it stores user
 * id, completion value, token, mobile and the login flag in the USER_INFO preferences, then runs
 * the second step, which saves the returned UserVo and reports success. The callback hears
 * onLoginSuccess only after both steps succeed and onLoginFail when either request fails.
 */
package com.galnenia.urworkzkingutils.widget.librunner;

import android.text.TextUtils;
import android.widget.Toast;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.utils.SPUtils;

import rx.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class LoginTools {
    public interface LoginResultCallBack{
        void onLoginSuccess();

        void onLoginFail();
    }

    /**
     * Empty or null mobile or password shows a toast and returns without any request or callback;
     * callBack may be null since every use checks it.
     */
    public static void login(final BaseActivity activity,String mobile,String pwd,final LoginResultCallBack callBack ){
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(activity, "用户名为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(activity, "密码为空", Toast.LENGTH_SHORT).show();
            return;
        }
        Observable apiCall = login(mobile, pwd);
        // The login flag is written before ucenter runs, so checkLogin already reports logged in
        // even if the ucenter request then fails.
        activity.requestData(apiCall, LoginRespVo.class, new ResponseCallback<LoginRespVo>() {
            @Override
            public void onResponse(LoginRespVo loginRespVo) {
                // 用户id
                SPUtils.put(activity, FileConstant.USER_INFO, FileConstant.USER_INFO_UID, loginRespVo.getUserId());
                // 用户认证
                SPUtils.put(activity, FileConstant.USER_INFO, FileConstant.USER_INFO_COMPLETE, loginRespVo.getComplete());
                // 保存用户token令牌
                SPUtils.put(activity, FileConstant.USER_INFO, FileConstant.USER_INFO_TOKEN, loginRespVo.getToken());
                // 保存手机号码
                SPUtils.put(activity, FileConstant.USER_INFO, FileConstant.USER_INFO_MOBILE, mobile);
                // 保存登入状态
                SPUtils.put(activity, FileConstant.USER_INFO, FileConstant.USER_INFO_ISLOGIN, true);
                //登陆成功后请求用户信息的接口
                LoginTools.ucenter(activity, callBack);

            }

            // Notifies failure, then leaves the returned value to the parent callback's default
            // handling.
            @Override
            public boolean onErrorr(ErrorBean error) {
                if (callBack!=null){
                    callBack.onLoginFail();
                }
                return super.onErrorr(error);
            }
        });
    }

    public static void ucenter(final BaseActivity activity, final LoginResultCallBack callBack){

        Observable ucenter = ucenter();
        activity.requestData(ucenter,UserVo.class, new ResponseCallback<UserVo>() {
            @Override
            public void onResponse(UserVo userVo) {
                UserVo.save(activity, userVo);
                if (callBack!=null){
                    callBack.onLoginSuccess();
                }
            }

            // Shows its own toast and returns false, unlike the login step, which defers to the
            // parent's result.
            @Override
            public boolean onErrorr(ErrorBean error) {
                Toast.makeText(activity, "ucnter error", Toast.LENGTH_SHORT).show();
                if (callBack!=null){
                    callBack.onLoginFail();
                }
                return false;
            }
        });
    }

    /**
     * Uses the backupRetrofit instance while ucenter uses retrofit; the national code defaults to
     * 86 when none is stored.
     */
    private static Observable<String> login(String mobile, String pass) {
        LoginApi loginApi = RetrofitManager.getInstance().backupRetrofit.create(LoginApi.class);
        // LanlaRexApp must already be created here, since getInstance returns null before its
        // onCreate runs.
        return loginApi.formlogin(mobile, pass, (String)SPUtils.get(LanlaRexApp.getInstance(), FileConstant.USER_INFO, FileConstant.USER_INFO_PHONE_CODE, "86"), CommonParams.createCommonParams());
    }
    private static Observable<String> ucenter() {
        LoginApi loginApi = RetrofitManager.getInstance().retrofit.create(LoginApi.class);
        return loginApi.ucenter(CommonParams.createCommonParams());
    }

    /**
     * Both calls return the raw body as a String; the target class is passed separately to
     * requestData.
     */
    interface LoginApi{
        /**
         * The common params are merged into the form body alongside the three named fields.
         */
        @POST("passport/formlogin")
        @FormUrlEncoded
        Observable<String> formlogin(
                @Field("mobile") String mobile,
                @Field("password") String password,
                @Field("nationalCode") String nationalCode,
                @FieldMap Map<String, String> params);

        /**
         * Common params go in the query string.
         */
        @GET("user/ucenter")
        Observable<String> ucenter(@QueryMap Map<String, String> params);
    }


}
