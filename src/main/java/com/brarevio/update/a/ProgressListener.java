/*
 * Callback for byte progress: bytes read so far, total length (-1 if unknown), and whether the end
 * of the stream was reached.
 */
package com.brarevio.update.a;

public interface ProgressListener {
    void onProgress(long read, long contentLength, boolean done);
}
