/*
 * Lazily creates one shared manager whose Retrofit service, built from the backup Retrofit
 * instance, makes two password-free login requests. getAppAuthInfo returns an unsubscribed request
 * carrying the app key, while loginWithToken posts a token and reports to a ResponseCallback. The
 * login request runs on the IO scheduler and reports on the Android main thread, either as a
 * parsed AnchorInfo or as an error ResultBean. Both methods call OpsConfig.initOps(false) before
 * reading the base URL and app key from OpsConfig.
 */
package cn.lanlarex.www.manager.api;

import android.text.TextUtils;
import android.util.Log;

import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.urhttp.bean.ResultBean;
import cn.lanlarex.www.constants.OpsConfig;

import com.google.gson.Gson;
import com.lanlarex.anchor.data.AnchorInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class LiveManager {
    private String tag = "LiveManager";
    private LoginService loginService;
    public static LiveManager instance;

    private LiveManager() {
        loginService = RetrofitManager.getInstance().backupRetrofit.create(LoginService.class);
    }

    /**
     * Builds the manager on the first call only; later calls return that same object and its
     * service.
     */
    public static LiveManager getInstance() {
        if (instance == null)
            instance = new LiveManager();
        return instance;
    }

    public interface LoginService {
        @FormUrlEncoded
        @POST
        Observable<String> freeLoginByUrl(@Url String url, @FieldMap Map<String, String> params);

        @GET("oauth2/freelogin")
        Observable<String> freeLogin(@Header("Referer") String referer, @QueryMap Map<String, String> params);
    }

    /**
     * The base URL travels as the Referer header. Nothing happens until the caller subscribes to
     * the returned Observable and picks its schedulers.
     */
    public Observable<String> getAppAuthInfo() {
        OpsConfig.initOps(false);
        Map<String, String> param = new HashMap<>();
        param.put("appid", OpsConfig.opsAppKey);
        return loginService.freeLogin(OpsConfig.opsBaseUrl, param);
    }

    /**
     * 使用token无密码登录
     */
    public void loginWithToken(String token, final ResponseCallback<AnchorInfo> callback) {
        OpsConfig.initOps(false);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        // The path is appended directly to the base URL, so the base URL must end with a slash.
        loginService.freeLoginByUrl(OpsConfig.opsBaseUrl + "manager/freelogin.do", params).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (callback == null) {
                    return;
                }
                // Network and HTTP failures reach the callback as code 0 with the exception's
                // message.
                callback.onErrorr(new ResultBean(0, e.getMessage()));
                Log.d(tag, "onError: " + e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                // The Subscriber is raw, so each emitted value is cast back to the String the
                // service declares.
                handleResponse((String) o);
            }

            public void handleResponse(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Success depends only on a non-empty "data" field, which is read into the
                    // AnchorInfo passed on.
                    AnchorInfo res = TextUtils.isEmpty(jsonObject.optString("data")) ? null : new Gson().fromJson(jsonObject.optString("data"), AnchorInfo.class);
                    if (res != null) {
                        if (callback == null) {
                            return;
                        }
                        callback.onResponse(res);
                    } else {
                        if (callback == null) {
                            return;
                        }
                        // A missing or empty "data" field gives a default ResultBean, with no code
                        // or message set here.
                        callback.onErrorr(new ResultBean());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback == null) {
                        return;
                    }
                    // A body that is not valid JSON is reported like a network error, with code 0
                    // and the parser's message.
                    callback.onErrorr(new ResultBean(0, e.getMessage()));
                }
            }
        });
    }
}
