/*
 * Application interceptor that passes each request on unchanged and swaps the response body for a
 * ProgressResponseBody. Reading that body then reports byte counts to the listener.
 */
package com.brarevio.update.download;

import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;

public class ProgressInterceptor implements Interceptor {

    private ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain)
            throws IOException {
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder().body(new ProgressResponseBody(originalResponse.body(), listener))
                .build();
    }
}
