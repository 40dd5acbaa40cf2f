/*
 * Builds login and account requests on the backup Retrofit instance. Each public method fills a
 * form or query map from CommonParams.defaultParams() plus its own fields and returns the API's
 * Observable without subscribing. The request is sent only when the caller subscribes, and its
 * result is the response body as a String. One lazily created instance holds the API proxy.
 */
package com.brarevio.user.data;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class LoginService {
    /**
     * volatile so the double-checked lock in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile LoginService sInstance;
    /**
     * Built from RetrofitManager's backupRetrofit, not its main retrofit, so these calls use that
     * instance's base URL and settings.
     */
    private LoginApi api = RetrofitManager.getInstance().backupRetrofit.create(LoginApi.class);

    interface LoginApi {
        @FormUrlEncoded
        @POST("login/changePassword")
        rx.Observable<String> changePassword(@FieldMap Map<String, String> map);

        /**
         * mobile, password and nationalCode go as named form fields, and the default parameters
         * are merged in through the map.
         */
        @FormUrlEncoded
        @POST("passport/formlogin")
        rx.Observable<String> formLogin(@Field("mobile") String mobile, @Field("password") String password, @Field("nationalCode") String nationalCode, @FieldMap Map<String, String> map);

        @GET("passport/getNationalCodes")
        rx.Observable<String> getNationalCodes(@QueryMap Map<String, String> map);

        @GET("passport/logout")
        rx.Observable<String> logout(@QueryMap Map<String, String> map);

        @FormUrlEncoded
        @POST("login/logOrReg")
        rx.Observable<String> logOrReg(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("login/checkValidCode")
        rx.Observable<String> checkValidCode(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("login/sendMessageCode")
        rx.Observable<String> sendMessageCode(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("passport/sendSmsVoCode")
        rx.Observable<String> sendSmsVoCode(@FieldMap Map<String, String> map);
    }

    public static LoginService getInstance() {
        if (sInstance == null) {
            synchronized (LoginService.class) {
                if (sInstance == null) {
                    sInstance = new LoginService();
                }
            }
        }
        return sInstance;
    }

    private LoginService() {
    }

    public rx.Observable sendMessageCode(String nationalCode, String mobile, int type) {
        Map<String, String> params = CommonParams.defaultParams();
        params.put("nationalCode", nationalCode);
        params.put("mobile", mobile);
        // type is sent as its decimal string, e.g. 2 becomes "2".
        params.put("type", String.valueOf(type));
        return this.api.sendMessageCode(params);
    }

    public rx.Observable checkValidCode(String nationalCode, String mobile, String snsCode, int type) {
        Map<String, String> params = CommonParams.defaultParams();
        params.put("nationalCode", nationalCode);
        params.put("mobile", mobile);
        params.put("snsCode", snsCode);
        params.put("type", String.valueOf(type));
        return this.api.checkValidCode(params);
    }

    public rx.Observable logOrReg(String nationalCode, String mobile, String snsCode) {
        Map<String, String> params = CommonParams.defaultParams();
        params.put("nationalCode", nationalCode);
        params.put("mobile", mobile);
        params.put("snsCode", snsCode);
        return this.api.logOrReg(params);
    }

    public rx.Observable changePassword(String nationalCode, String mobile, String password, int type) {
        Map<String, String> params = CommonParams.defaultParams();
        params.put("nationalCode", nationalCode);
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("type", String.valueOf(type));
        return this.api.changePassword(params);
    }

    public rx.Observable loginWithPassword(String nationalCode, String mobile, String password) {
        // Unlike the other methods, this one passes the credentials as separate @Field arguments,
        // so the default map is not modified here.
        return this.api.formLogin(mobile, password, nationalCode, CommonParams.defaultParams());
    }

    public rx.Observable getNationalCodes() {
        Map<String, String> params = CommonParams.defaultParams();
        return this.api.getNationalCodes(params);
    }

    public rx.Observable sendSmsVoCode(String nationalCode, String mobile, int type) {
        Map<String, String> params = CommonParams.defaultParams();
        params.put("mobile", mobile);
        params.put("nationalCode", nationalCode);
        params.put("type", String.valueOf(type));
        return this.api.sendSmsVoCode(params);
    }

    public rx.Observable logout() {
        // Logout is a GET, so the default parameters go in the query string.
        return this.api.logout(CommonParams.defaultParams());
    }
}
