/*
 * OkHttp interceptor that lets the request proceed unchanged and swaps the response body for a
 * ProgressResponseBody, so every read of the body is reported to the given listener.
 */
package com.brarevio.update.a;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * intercept ResponseBody
 */
public class ProgressInterceptor implements Interceptor {
    private ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response originalResponse = chain.proceed(chain.request());

        // just replace ResponseBody
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), listener))
                .build();
    }
}
