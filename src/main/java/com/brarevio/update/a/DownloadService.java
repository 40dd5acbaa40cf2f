/*
 * Retrofit endpoint that fetches a file as a stream. @Url makes the given full URL replace the
 * base URL, and @Streaming keeps the body from being read fully into memory.
 */
package com.brarevio.update.a;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService {

    /**
     * 下载apk文件，返回的是ResponseBody
     *
     * @param url 下载地址
     * @return 下载的ResponseBody
     */
    @Streaming
    @GET
    rx.Observable<ResponseBody> downloadFile(@Url String url);
}
