package com.brarevio.update.download;

import d.ad;
import d.v;

import java.io.IOException;

public class ProgressInterceptor implements v {

    private ProgressListener listener;

    public ProgressInterceptor(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public ad intercept(v.a_2 chain)
            throws IOException {
        ad originalResponse = chain.a(chain.a());
        return originalResponse.h().a(new ProgressResponseBody(originalResponse.g(), listener))
                .a();
    }
}
