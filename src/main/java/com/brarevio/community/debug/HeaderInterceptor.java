/*
 * OkHttp interceptor that copies each outgoing request into a new builder and forces one header
 * before the request continues down the chain.
 */
package com.brarevio.community.debug;

import android.content.Context;

import java.io.IOException;
import java.util.Set;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Passes every request on through chain.proceed after the pair "server" = "test" is handed to
 * builder.header.
 */
public class HeaderInterceptor implements Interceptor {
    private Context context;
    public HeaderInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Set<String> headerNames = chain.request().headers().names();
        // Each header is removed and its values re-added in their original order, so the rebuilt
        // request carries the same headers as before.
        for (String headerName : headerNames) {
            builder.removeHeader(headerName);
            for (String value : chain.request().headers(headerName)) {
                builder.addHeader(headerName, value);
            }
        }
        // header() replaces any existing "server" values instead of adding another one.
        builder.header("server", "test");
        return chain.proceed(builder.build());
    }
}
