package com.brarevio.user.data;

import cn.lanlarex.businessbase.common.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * A lazily created singleton over the secondary Retrofit instance. Each method adds its own fields
 * to CommonParams.defaultParams().
 */
public class LoginService {
    private static volatile LoginService sInstance;
    /**
     * This uses secondaryRetrofit, not the instance UserManager uses, so these paths resolve
     * against that instance's base URL.
     */
    private LoginApi api = RetrofitManager.getInstance().secondaryRetrofit.create(LoginApi.class);

    interface LoginApi {
        @FormUrlEncoded
        @POST("login/changePassword")
        f.e_2<String> changePassword(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("passport/formlogin")
        f.e_2<String> formLogin(@Field("mobile") String mobile, @Field("password") String password, @Field("nationalCode") String nationalCode, @FieldMap Map<String, String> map);

        @GET("passport/getNationalCodes")
        f.e_2<String> getNationalCodes(@QueryMap Map<String, String> map);

        @GET("passport/logout")
        f.e_2<String> logout(@QueryMap Map<String, String> map);

        @FormUrlEncoded
        @POST("login/logOrReg")
        f.e_2<String> logOrReg(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("login/checkValidCode")
        f.e_2<String> checkValidCode(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("login/sendMessageCode")
        f.e_2<String> sendMessageCode(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("passport/sendSmsVoCode")
        f.e_2<String> sendSmsVoCode(@FieldMap Map<String, String> map);
    }

    /**
     * Double-checked locking. sInstance is volatile, so no thread sees a partly built instance.
     */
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

    /**
     * type is sent as its decimal string, so 2 becomes "2".
     */
    public f.e_2 sendMessageCode(String nationalCode, String mobile, int type) {
        Map<String, String> params = CommonParams.defaultParams();
        params.put("nationalCode", nationalCode);
        params.put("mobile", mobile);
        params.put("type", String.valueOf(type));
        return this.api.sendMessageCode(params);
    }

    public f.e_2 checkValidCode(String nationalCode, String mobile, String snsCode, int type) {
        Map<String, String> params = CommonParams.defaultParams();
        params.put("nationalCode", nationalCode);
        params.put("mobile", mobile);
        params.put("snsCode", snsCode);
        params.put("type", String.valueOf(type));
        return this.api.checkValidCode(params);
    }

    public f.e_2 logOrReg(String nationalCode, String mobile, String snsCode) {
        Map<String, String> params = CommonParams.defaultParams();
        params.put("nationalCode", nationalCode);
        params.put("mobile", mobile);
        params.put("snsCode", snsCode);
        return this.api.logOrReg(params);
    }

    public f.e_2 changePassword(String nationalCode, String mobile, String password, int type) {
        Map<String, String> params = CommonParams.defaultParams();
        params.put("nationalCode", nationalCode);
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("type", String.valueOf(type));
        return this.api.changePassword(params);
    }

    public f.e_2 loginWithPassword(String nationalCode, String mobile, String password) {
        // Mobile, password and national code go as separate form fields. The default params travel
        // alongside them through the field map.
        return this.api.formLogin(mobile, password, nationalCode, CommonParams.defaultParams());
    }

    public f.e_2 getNationalCodes() {
        Map<String, String> params = CommonParams.defaultParams();
        return this.api.getNationalCodes(params);
    }

    /**
     * This sends the same keys as sendMessageCode, but to passport/sendSmsVoCode.
     */
    public f.e_2 sendSmsVoCode(String nationalCode, String mobile, int type) {
        Map<String, String> params = CommonParams.defaultParams();
        params.put("mobile", mobile);
        params.put("nationalCode", nationalCode);
        params.put("type", String.valueOf(type));
        return this.api.sendSmsVoCode(params);
    }

    public f.e_2 logout() {
        return this.api.logout(CommonParams.defaultParams());
    }
}
