/*
 * OkHttp interceptor that rebuilds each outgoing request from the original. When a saved user
 * record exists, it also sets a userId header from that user's id before passing the request on
 * down the chain.
 */
package com.brarevio.book.debug;

import android.content.Context;

import cn.lanlarex.businessbase.user.beans.UserVo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthInterceptor implements Interceptor {
    private Context context;

    public AuthInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // copy the original request headers onto the new request
        for (String header : chain.request().headers().names()) {
            // Removing the name first means each header ends up with exactly its original values,
            // not a second copy added on top.
            builder.removeHeader(header);
            for (String value : chain.request().headers(header)) {
                builder.addHeader(header, value);
            }
        }

        UserVo userVo = UserVo.get(context);
        if (userVo != null) {
            // header() replaces any userId the caller already set. When no user exists, the
            // request goes out with only its copied headers.
            builder.header("userId", String.valueOf(userVo.getId()));
        }

        return chain.proceed(builder.build());
    }
}
