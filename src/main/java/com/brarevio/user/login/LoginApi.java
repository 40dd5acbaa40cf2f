/*
 * Builds and sends the login module's HTTP requests. A Retrofit interface maps each call to a
 * server path. Most calls are form-encoded POSTs; national codes and logout are GETs with query
 * parameters. The lazily created singleton holds one service built from RetrofitManager's
 * backupRetrofit. Each public method starts from CommonParams.createCommonParams(), adds its own
 * fields and returns the service's Observable of the raw response string without subscribing, so
 * nothing is sent until the caller subscribes.
 */
package com.brarevio.user.login;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import com.galnenia.urworkzkingutils.utils.PhoneZutil;

import rx.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class LoginApi {

    /**
     * Retrofit generates the implementation. FieldMap entries become form fields in POST bodies,
     * and QueryMap entries become URL query parameters.
     */
    interface LoginService {

        /**
         * Only login takes named fields. They are sent with the common parameters in the same form
         * body.
         */
        @FormUrlEncoded
        @POST("passport/formlogin")
        Observable<String> login(@Field("mobile") String mobile,
                          @Field("password") String password,
                          @Field("nationalCode") String nationalCode,
                          @FieldMap Map<String, String> publicParams);

        @FormUrlEncoded
        @POST("login/sendMessageCode")
        Observable<String> sendMessageCode(@FieldMap Map<String, String> publicParams);

        @FormUrlEncoded
        @POST("login/checkValidCode")
        Observable<String> checkValidCode(@FieldMap Map<String, String> publicParams);

        @FormUrlEncoded
        @POST("login/logOrReg")
        Observable<String> logOrRegister(@FieldMap Map<String, String> publicParams);

        @FormUrlEncoded
        @POST("login/changePassword")
        Observable<String> changePassword(@FieldMap Map<String, String> publicParams);

        @FormUrlEncoded
        @POST("login/resetPassword")
        Observable<String> resetPassword(@FieldMap Map<String, String> publicParams);

        @GET("passport/getNationalCodes")
        Observable<String> getNationalCodes(@QueryMap Map<String, String> publicParams);

        @FormUrlEncoded
        @POST("passport/sendSmsVoCode")
        Observable<String> sendSmsVoCode(@FieldMap Map<String, String> publicParams);

        @GET("passport/logout")
        Observable<String> logout(@QueryMap Map<String, String> publicParams);
    }

    /**
     * The service is created once per LoginApi, so all calls share one service instance.
     */
    private LoginService service = RetrofitManager.getInstance().backupRetrofit.create(LoginService.class);
    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    private volatile static LoginApi instance;

    private LoginApi() {
    }

    public static LoginApi getInstance() {
        // The first null check skips locking once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (LoginApi.class) {
                if (instance == null) {
                    instance = new LoginApi();
                }
            }
        }
        return instance;
    }

    /**
     * type is sent as its decimal text, so 1 becomes "1".
     */
    public Observable requestSmsCode(String nationalCode, String mobile, int type)
    {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("nationalCode", nationalCode);
        params.put("mobile", mobile);
        params.put("type", String.valueOf(type));
        return service.sendMessageCode(params);
    }

    public Observable checkSmsCode(String nationalCode, String mobile, String snsCode, int type)
    {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("nationalCode", nationalCode);
        params.put("mobile", mobile);
        params.put("snsCode", snsCode);
        params.put("type", String.valueOf(type));
        return service.checkValidCode(params);
    }

    /**
     * Adds device details: mobileModel is the brand and model joined by one space, and osVersion
     * is the system version.
     */
    public Observable logOrRegister(String nationalCode, String mobile, String snsCode)
    {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("nationalCode", nationalCode);
        params.put("mobile", mobile);
        params.put("snsCode", snsCode);
        params.put("mobileModel", PhoneZutil.getDeviceBrand() + " " + PhoneZutil.getSystemModel());
        params.put("osVersion", PhoneZutil.getSystemVersion());
        return service.logOrRegister(params);
    }

    /**
     * Posts to the login/changePassword path. channel is always "3", and versionNo is passed as
     * given.
     */
    public Observable setPassword(String nationalCode, String mobile, String pwd, int type, String versionNo)
    {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("nationalCode", nationalCode);
        params.put("mobile", mobile);
        params.put("password", pwd);
        params.put("type", String.valueOf(type));
        params.put("versionNo", versionNo);
        params.put("channel", "3");
        return service.changePassword(params);
    }

    /**
     * Posts to login/resetPassword, sending pwd as oldPassword and confirmPassword as the new
     * password.
     */
    public Observable changePassword(String nationalCode, String mobile, String pwd, String confirmPassword)
    {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("nationalCode", nationalCode);
        params.put("mobile", mobile);
        params.put("oldPassword", pwd);
        params.put("password", String.valueOf(confirmPassword));
        return service.resetPassword(params);
    }

    /**
     * Unlike the other calls, mobile, password and national code go as separate form fields. The
     * device details travel in the common map.
     */
    public Observable login(String nationalCode, String mobile, String pwd)
    {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("mobileModel", PhoneZutil.getDeviceBrand() + " " + PhoneZutil.getSystemModel());
        params.put("osVersion", PhoneZutil.getSystemVersion());
        return service.login(mobile, pwd, nationalCode, params);
    }

    public Observable getNationalCodes()
    {
        Map<String, String> params = CommonParams.createCommonParams();
        return service.getNationalCodes(params);
    }

    /**
     * Takes the same parameters as requestSmsCode but posts to passport/sendSmsVoCode.
     */
    public Observable sendVoiceCode(String nationalCode, String mobile, int type)
    {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("mobile", mobile);
        params.put("nationalCode", nationalCode);
        params.put("type", String.valueOf(type));
        return service.sendSmsVoCode(params);
    }

    /**
     * A GET whose only query parameters are the common ones.
     */
    public Observable logout() {
        Map<String, String> params = CommonParams.createCommonParams();
        return service.logout(params);
    }
}
