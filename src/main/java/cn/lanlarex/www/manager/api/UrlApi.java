package cn.lanlarex.www.manager.api;

import java.util.Map;

import e.e_2;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface UrlApi {
    @GET("http://c.ndkey.com/amcloud/rest/connection/test")
    e_2<String> testConnection(@QueryMap Map<String, String> params);

    @GET
    e_2<String> getUrl(@Url String url);

    @FormUrlEncoded
    @POST
    e_2<String> postUrl(@Url String url, @FieldMap Map<String, String> fields);
}
