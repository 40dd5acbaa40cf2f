package cn.lanlarex.urhttp.converter;

import java.io.IOException;
import java.util.ArrayList;

import android.content.Context;

import cn.lanlarex.urhttp.HttpConfig;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.httplog.HttpLogStore;
import cn.lanlarex.www.httplog.HttpLogVo;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor of every client RetrofitManager builds. Requests pass unchanged; when
 * HttpConfig is in debug mode the method, URL, status code and time taken are logged, and each
 * request is added to the HTTP log list ("HttpLog" preferences, key "log_list") that the debug
 * HTTP log screen (HttpLogListActivity) reads through HttpLogStore.
 */
public class RequestInterceptor implements Interceptor {

    private static final String TAG = "RequestInterceptor";
    /** Requests run on several threads; the list is read and written back as one step. */
    private static final Object LOG_LOCK = new Object();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!HttpConfig.getInstance().isDebug()) {
            return chain.proceed(request);
        }
        long start = System.currentTimeMillis();
        long startNanos = System.nanoTime();
        LogUtils.d(TAG, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        double cost = (System.nanoTime() - startNanos) / 1e6;
        LogUtils.d(TAG, response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + " ms)");
        saveLog(new HttpLogVo(request.url().toString(), request.method(), response.header("Content-Type"),
                start, cost, response.code()));
        return response;
    }

    private static void saveLog(HttpLogVo log) {
        Context context = LanlaRexApp.getInstance();
        if (context == null) {
            return;
        }
        synchronized (LOG_LOCK) {
            ArrayList<HttpLogVo> logs = HttpLogStore.loadLogs(context);
            if (logs == null) {
                logs = new ArrayList<>();
            }
            logs.add(log);
            SPUtils.put(context, "HttpLog", "log_list", GsonUtils.getGson().toJson(logs));
        }
    }
}
