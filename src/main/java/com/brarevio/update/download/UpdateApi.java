/*
 * Retrofit interface that fetches a file by full URL; @Streaming lets the body be written to disk
 * as it arrives rather than buffered whole.
 */
package com.brarevio.update.download;

import okhttp3.ResponseBody;

import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UpdateApi {
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);
}
