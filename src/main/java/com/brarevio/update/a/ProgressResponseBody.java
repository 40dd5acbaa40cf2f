/*
 * Wraps a ResponseBody and forwards its type and length unchanged. Its source counts the bytes
 * read and reports each read to a ProgressListener, so progress follows whatever consumer drains
 * the body.
 */
package com.brarevio.update.a;

import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

/**
 * progress response body
 */
@SuppressWarnings("NullableProblems")
public class ProgressResponseBody extends ResponseBody {

    private ResponseBody responseBody;
    private okio.BufferedSource bufferedSource;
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
    public okio.BufferedSource source() {
        // Created once and cached, so every caller shares one wrapped source and one running byte
        // count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(okio.Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);

                // Returning -1 marks end of stream and adds nothing, so the total stays at the
                // last byte count.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                //回调，如果contentLength()不知道长度，会返回-1
                if (listener != null) {
                    // Called after every read, including the final -1 read, where done is true.
                    listener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                }
                return bytesRead;
            }
        };
    }
}
