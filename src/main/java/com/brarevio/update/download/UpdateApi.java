package com.brarevio.update.download;

import d.ae;

import f.e_2;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface UpdateApi {
    @Streaming
    @GET
    e_2<ae> downloadFile(@Url String fileUrl);
}
