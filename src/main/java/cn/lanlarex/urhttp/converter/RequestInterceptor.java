package cn.lanlarex.urhttp.converter;

import java.io.IOException;

import cn.lanlarex.urhttp.HttpConfig;
import cn.lanlarex.www.utils.LogUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor of every client RetrofitManager builds. Requests pass unchanged; when
 * HttpConfig is in debug mode the method, URL, status code and time taken are logged.
 */
public class RequestInterceptor implements Interceptor {

    private static final String TAG = "RequestInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!HttpConfig.getInstance().isDebug()) {
            return chain.proceed(request);
        }
        long start = System.currentTimeMillis();
        LogUtils.d(TAG, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        LogUtils.d(TAG, response.code() + " " + request.url() + " (" + (System.currentTimeMillis() - start) + " ms)");
        return response;
    }
}
