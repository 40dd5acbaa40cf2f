package com.brarevio.update.download;

import d.ae;
import d.w;

import e.c_2;
import e.e_2;
import e.i;
import e.m;
import e.t;

import java.io.IOException;

public class ProgressResponseBody extends ae {
    private ae responseBody;

    private ProgressListener listener;

    private e_2 bufferedSource;

    public ProgressResponseBody(ae responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public w contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public e_2 source() {
        if (bufferedSource == null) {
            bufferedSource = m.a((t)wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private t wrapSource(t t) {
        return new i(t) {
            long totalRead = 0;

            @Override
            public long read(c_2 sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                totalRead += bytesRead != -1? bytesRead : 0;
                if (listener != null) {
                    listener.onProgress(totalRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
