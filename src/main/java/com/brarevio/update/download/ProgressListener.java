/*
 * Receives cumulative bytes read, the body's declared length, and an end-of-stream flag.
 */
package com.brarevio.update.download;

public interface ProgressListener {

    void onProgress(final long bytesRead, final long contentLength, boolean done);
}
