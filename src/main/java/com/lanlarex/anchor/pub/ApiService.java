/*
 * Declares the two Retrofit endpoints that ApiClient calls. Both POST to a path taken whole from
 * servletName, and encoded=true keeps its slashes unescaped, so a value like
 * "manager/reset_password_mobile.do" stays a multi-segment path relative to the base URL.
 */
package com.lanlarex.anchor.pub;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    @POST("{ServletName}")
    @FormUrlEncoded
    Call<String> postForm(@Path(value="ServletName",encoded =true) String servletName, @FieldMap Map<String,Object> files);

//    post-json 直接发json给这里
    @Headers({ "Content-Type: application/json", "Accept: application/json" })
    @POST("{ServletName}")
    Call<String> postBody(@Path(value="ServletName",encoded =true) String servletName, @Body RequestBody body);
}
