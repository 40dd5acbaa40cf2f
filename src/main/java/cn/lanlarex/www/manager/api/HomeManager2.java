/*
 * Builds a Retrofit client and exposes three requests as rx Observables: fetching an auth URL with
 * the user name appended, posting a Wi-Fi auth form, and a connection test. The retrofit field is
 * built during instance initialisation, before the constructor body runs, so the constructor can
 * create api from it. Form parameters go through Gson into JSON and are then flattened by
 * parseParams into a string map.
 */
package cn.lanlarex.www.manager.api;

import cn.lanlarex.www.ui.home.models.WifiAuthForm;

import android.net.Uri;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.HttpConfig;
import cn.lanlarex.urhttp.converter.StringConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HomeManager2 {

    private String tag = "HomeManager";
    /**
     * Retrofit tries converters in the order added, so StringConverterFactory gets the first
     * chance before Gson.
     */
    private final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(HttpConfig.getInstance().getBaseUrl())
            .addConverterFactory(new StringConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .client(buildClient())
            .build();
    private static HomeManager2 instance;

    /**
     * 默认
     */
    public static String defaultText = "";
    private UrlApi api;

    private HomeManager2() {
        api = retrofit.create(UrlApi.class);
    }

    /**
     * 单例HomeManager
     */
    public static HomeManager2 getInstance() {
        if (instance == null) {
            instance = new HomeManager2();
        }
        return instance;
    }

    /**
     * 在地址后追加用户名并请求
     */
    public rx.Observable loadAuthUrl(String userName, String originalUrl) {
        String url = originalUrl + "&appUserName=" + Uri.encode(userName);
        return api.getUrl(url);
    }


    /**
     * 认证wifi
     */

    public rx.Observable authWifi(WifiAuthForm wifiAuthForm) {
        Gson gson = new Gson();
        String json = gson.toJson(wifiAuthForm.getParams());
        Map<String, String> params = parseParams(json);
        return api.postUrl(wifiAuthForm.getAction(), params);
    }

    /**
     * Each top-level key maps to optString of its value, so {"u":"x","n":1} gives {u=x, n=1} and
     * nested objects become their JSON text; any failure prints the trace and returns null.
     */
    public static Map<String, String> parseParams(String params) {
        try {
            JSONObject object = NBSJSONObjectInstrumentation.init(params);
            Iterator iterator = object.keys();
            HashMap map = new HashMap();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                String param = object.optString(key);
                map.put(key, param);
            }
            return map;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取公共获取数据
     */

    public rx.Observable testConnection() {
        Map<String, String> map = CommonParams.get();
        // Targets a path under WifiHomeManager.portalHost rather than the Retrofit base URL.
        return api.testConnection(WifiHomeManager.portalHost + "amcloud/rest/connection/test", map);
    }

    /**
     * HttpConfig's interceptors run first as application interceptors, then WifiClientHook at
     * network level; each timeout is 60 seconds.
     */
    public OkHttpClient buildClient() {
        return newClientBuilder()
                .addNetworkInterceptor(new WifiClientHook())
                .sslSocketFactory(HttpConfig.getInstance().getSslSocketFactory())
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    private OkHttpClient.Builder newClientBuilder() {
        OkHttpClient.Builder builder = NBSOkHttp3Instrumentation.builderInit();
        List<Interceptor> interceptorList = HttpConfig.getInstance().getInterceptors();
        // A null or empty list adds no interceptors.
        if (interceptorList != null && interceptorList.size() > 0) {
            for (Interceptor interceptor : interceptorList) {
                builder.addInterceptor(interceptor);
            }
        }
        return builder;
    }
}
