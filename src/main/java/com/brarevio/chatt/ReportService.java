/*
 * Retrofit endpoint that posts a report and sends its parameters as URL query values.
 */
package com.brarevio.chatt;

import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ReportService {

    //举报
    @POST("sns/report")
    rx.Observable<String> report(@QueryMap Map<String, String> params);
}
