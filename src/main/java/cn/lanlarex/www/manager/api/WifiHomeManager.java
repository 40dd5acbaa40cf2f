/*
 * Sends the Wi-Fi portal calls through its own Retrofit and OkHttp client instead of the shared
 * one. That client takes its base URL, SSL socket factory and application interceptors from
 * HttpConfig, and adds a WifiClientHook network interceptor and 60-second timeouts. All calls go
 * through UrlApi with full URLs: appending the user name to a portal URL, posting an auth form to
 * its action URL, and testing the connection against portalHost. parseParams turns the form's
 * parameters into a flat string map by writing them to JSON with Gson and reading them back.
 */
package cn.lanlarex.www.manager.api;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.HttpConfig;
import cn.lanlarex.urhttp.converter.StringConverterFactory;
import cn.lanlarex.www.ui.home.models.WifiAuthForm;

import com.google.gson.Gson;

import android.net.Uri;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class WifiHomeManager {
    public static String emptyText = "";
    /** Host of the Wi-Fi portal's connection test; the written host by default, set for other servers. */
    public static String portalHost = "http://c.ndkey.com/";

    public static WifiHomeManager instance;
    /**
     * Fields initialize in the order they are written, so wifiApi must stay below this line; above
     * it, retrofit would still be null. createHttpClient runs during this initializer, before
     * logTag is set.
     */
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl(HttpConfig.getInstance().getBaseUrl()).addConverterFactory(new StringConverterFactory()).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJavaCallAdapterFactory.create()).client(createHttpClient()).build();
    private String logTag = "HomeManager";
    private UrlApi wifiApi = this.retrofit.create(UrlApi.class);

    private WifiHomeManager() {}

    public static WifiHomeManager getInstance() {
        if (instance == null) {
            instance = new WifiHomeManager();
        }
        return instance;
    }

    public Observable getUrlWithUser(String account, String url) {
        // account is percent-encoded before it is appended. url must already contain a query string
        // for the '&' to start a new parameter.
        return this.wifiApi.getUrl(url + "&appUserName=" + Uri.encode(account));
    }

    public Observable authWifi(WifiAuthForm authForm) {
        // If parseParams returns null, Retrofit rejects the null field map, so the request fails
        // instead of being sent without fields.
        Map<String, String> map = parseParams(new Gson().toJson(authForm.getParams()));
        // The form's action is used as the complete POST URL.
        return this.wifiApi.postUrl(authForm.getAction(), map);
    }

    // Flattens a JSON object into a string map; returns null if the JSON cannot be parsed.
    public static Map<String, String> parseParams(String paramsJson) {
        try {
            JSONObject paramsObj = new JSONObject(paramsJson);
            Iterator<String> keyIterator = paramsObj.keys();
            Map<String, String> params = new HashMap<>();
            while (keyIterator.hasNext()) {
                String key = keyIterator.next();
                // optString turns every value into text, so {"a":1,"b":{"c":2}} gives a="1" and
                // b="{\"c\":2}"; nested objects are not flattened further.
                params.put(key, paramsObj.optString(key));
            }
            return params;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Observable testConnection() {
        Map<String, String> map = CommonParams.createCommonParams();
        return this.wifiApi.testConnection(portalHost + "amcloud/rest/connection/test", map);
    }

    public OkHttpClient createHttpClient() {
        // The HttpConfig interceptors are added as application interceptors, while WifiClientHook
        // is a network interceptor, which OkHttp runs for each request that actually goes out on
        // the network. Connect, read and write each time out after 60 seconds.
        return createClientBuilder().addNetworkInterceptor(new WifiClientHook()).sslSocketFactory(HttpConfig.getInstance().getSslSocketFactory()).connectTimeout(60L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build();
    }

    private OkHttpClient.Builder createClientBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        List<Interceptor> interceptors = HttpConfig.getInstance().getInterceptors();
        // A null or empty list leaves the builder without application interceptors.
        if ((interceptors != null) && (interceptors.size() > 0)) {
            Iterator<Interceptor> iterator = interceptors.iterator();
            while (iterator.hasNext()) {
                Interceptor interceptor = iterator.next();
                builder.addInterceptor(interceptor);
            }
        }
        return builder;
    }
}
