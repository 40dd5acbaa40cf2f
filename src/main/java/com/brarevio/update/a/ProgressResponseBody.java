package com.brarevio.update.a;

import d.i;
import d.m;
import d.t;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * progress response body
 */
@SuppressWarnings("NullableProblems")
public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private d.e_2 bufferedSource;
    private ProgressListener listener;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public d.e_2 source() {
        if (bufferedSource == null) {
            bufferedSource = m.a(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private t wrapSource(t source) {
        return new i(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(d.c_2 sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);

                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                //回调，如果contentLength()不知道长度，会返回-1
                if (listener != null) {
                    listener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
