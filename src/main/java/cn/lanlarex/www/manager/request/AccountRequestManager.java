package cn.lanlarex.www.manager.request;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.utils.SPUtils;

import rx.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Requests of the older account screens (country codes, find-password SMS and voice codes,
 * password reset, image verification code). They go to the same passport/login endpoints as
 * LoginApi; the country code is the one ChooseCountryActivity stored (USER_INFO_PHONE_CODE).
 */
public class AccountRequestManager {

    /** SMS code type of the find-password flow, as FindPwdPresenter sends it. */
    private static final int TYPE_FIND_PASSWORD = 2;
    /** SMS code type of the login flow, as LoginPresenter sends it. */
    private static final int TYPE_LOGIN = 0;

    interface AccountService {

        @GET("passport/getNationalCodes")
        Observable<String> getNationalCodes(@QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST("login/sendMessageCode")
        Observable<String> sendMessageCode(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("login/checkValidCode")
        Observable<String> checkValidCode(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("login/logOrReg")
        Observable<String> logOrRegister(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("passport/sendSmsVoCode")
        Observable<String> sendSmsVoCode(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("login/changePassword")
        Observable<String> changePassword(@FieldMap Map<String, String> params);
    }

    private static volatile AccountRequestManager instance;
    private final AccountService service = RetrofitManager.getInstance().backupRetrofit.create(AccountService.class);

    private AccountRequestManager() {
    }

    public static AccountRequestManager getInstance() {
        if (instance == null) {
            synchronized (AccountRequestManager.class) {
                if (instance == null) {
                    instance = new AccountRequestManager();
                }
            }
        }
        return instance;
    }

    public Observable getNationalCodeList() {
        return service.getNationalCodes(CommonParams.createCommonParams());
    }

    /**
     * Sends an SMS code, of the find-password type when findPassword is true. A non-empty
     * imageCode is the answer the user typed in the image verification dialog.
     */
    public Observable sendSmsCode(String mobile, String imageCode, boolean findPassword) {
        Map<String, String> params = mobileParams(mobile, findPassword ? TYPE_FIND_PASSWORD : TYPE_LOGIN);
        if (!TextUtils.isEmpty(imageCode)) {
            params.put("imageCode", imageCode);
        }
        return service.sendMessageCode(params);
    }

    /**
     * Checks the find-password SMS code the user received.
     */
    public Observable verifySmsCode(String mobile, String smsCode) {
        Map<String, String> params = mobileParams(mobile, TYPE_FIND_PASSWORD);
        params.put("snsCode", smsCode);
        return service.checkValidCode(params);
    }

    /**
     * Registers the mobile with the SMS code it received (login type) and the chosen password.
     */
    public Observable register(String mobile, String password, String smsCode) {
        Map<String, String> params = mobileParams(mobile, TYPE_LOGIN);
        params.put("snsCode", smsCode);
        params.put("password", password);
        return service.logOrRegister(params);
    }

    /**
     * Has the find-password code read out by a voice call.
     */
    public Observable getVoiceCode(String mobile) {
        return service.sendSmsVoCode(mobileParams(mobile, TYPE_FIND_PASSWORD));
    }

    /**
     * Sets the new password of the mobile whose find-password code was verified.
     */
    public Observable resetPassword(String mobile, String password) {
        Map<String, String> params = mobileParams(mobile, TYPE_FIND_PASSWORD);
        params.put("password", password);
        return service.changePassword(params);
    }

    /**
     * Loads a fresh image verification code into the view; the time stamp keeps each load from
     * being served from a cache.
     */
    public void loadImageVerifyCode(ImageView imageView) {
        String url = RetrofitManager.getInstance().backupRetrofit.baseUrl() + "passport/imageCode?t=" + System.currentTimeMillis();
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    private Map<String, String> mobileParams(String mobile, int type) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("nationalCode", (String) SPUtils.get(LanlaRexApp.getInstance(), "USER_INFO", "USER_INFO_PHONE_CODE", "86"));
        params.put("mobile", mobile);
        params.put("type", String.valueOf(type));
        return params;
    }
}
