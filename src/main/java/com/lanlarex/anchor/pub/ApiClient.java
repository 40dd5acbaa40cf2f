/*
 * Wraps one Retrofit instance for blocking POST calls to a single base URL. It can send a map
 * either as a form or as a JSON body. Both post methods build an ApiService proxy and hand the
 * call to execute. execute runs the call on the calling thread and records the outcome in instance
 * fields: responseBody on an HTTP success, errorMessage on a non-2xx code or an IOException.
 * Callers read those fields after the boolean returns, so an instance holds only the latest call's
 * outcome, and responseBody keeps its old value after a failure.
 */
package com.lanlarex.anchor.pub;

import android.util.Log;

import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.lanlarex.anchor.AnchorConfig;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@NBSInstrumented
public class ApiClient {

    public final static String BASE_URL = AnchorConfig.apiBaseUrl;
    /**
     * The scalars converter is registered before the Gson one, so Retrofit hands String responses
     * to it and Call<String> yields the raw body text.
     */
    Retrofit retrofit;
    public String baseUrl = "" + BASE_URL;
    private String errorMessage;
    public String responseBody;
    public static String TAG = "MyRetrofit";

    public ApiClient() {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * The given URL replaces baseUrl before the builder reads it. Retrofit's builder throws if the
     * URL is not a valid HTTP URL.
     */
    public ApiClient(String apiBaseUrl) {
        baseUrl = apiBaseUrl;
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public boolean post(String servletName, Map<String, Object> params) {
        Log.i(TAG, "Post: url=" + baseUrl + servletName);
        ApiService service = retrofit.create(ApiService.class);
        // A null map becomes an empty one, so the key loop below and the @FieldMap argument never
        // see null.
        if (params == null) params = new HashMap<>();
        for (String key : params.keySet()) {
            // Only the keys are logged, never the values.
            Log.i(TAG, String.format("Post: %s", key));
        }
        return execute(service.postForm(servletName, params));
    }

    public boolean postJson(String servletName, Map<String, Object> params) {
        Log.i(TAG, "Post: url=" + baseUrl + servletName);
        Gson gson = new Gson();
        String postJson = (!(gson instanceof Gson)) ? gson.toJson(params) : NBSGsonInstrumentation.toJson(gson,params);
        return execute(retrofit.create(ApiService.class).postBody(servletName, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postJson)));
    }

    /**
     * Blocks until the response arrives, so it must run off the Android main thread; NetworkTask
     * calls it from its worker thread.
     */
    boolean execute(Call<String> call) {
        try {
            Log.i(TAG, "ExecCall: begin get execute");
            Response response = call.execute();
            Log.i(TAG, "ExecCall: after get execute");

            if (response.isSuccessful()) {
                responseBody = (String) response.body();
                Log.i(TAG, "收到: " + responseBody);
                return true;
            }

            // For example, an HTTP 500 reply gives a message ending in 500 and returns false.
            errorMessage = "无法连接服务器,错误码：" + response.code();
            Log.i(TAG, "error: " + errorMessage);
        } catch (IOException e) {
            errorMessage = "访问网络异常：" + e.getMessage();
            Log.i(TAG, "error: " + errorMessage);
        }
        return false;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
