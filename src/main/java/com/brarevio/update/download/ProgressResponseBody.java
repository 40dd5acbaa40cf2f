/*
 * Response body wrapper that delegates media type and length to the wrapped body. It counts the
 * bytes read through source() and calls the listener after every read, including the final one
 * that hits end of stream.
 */
package com.brarevio.update.download;

import okhttp3.ResponseBody;
import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

public class ProgressResponseBody extends ResponseBody {
    private ResponseBody responseBody;

    private ProgressListener listener;

    private BufferedSource bufferedSource;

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
    public BufferedSource source() {
        // Built once and cached, so every reader shares one counter; a fresh wrapper per call
        // would restart the count at zero.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source t) {
        return new ForwardingSource(t) {
            long totalRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // End of stream returns -1, which is not added. Example: reads of 8192 and 3000,
                // then -1, report 8192, then 11192, then 11192 with done true.
                totalRead += bytesRead != -1? bytesRead : 0;
                if (listener != null) {
                    listener.onProgress(totalRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
