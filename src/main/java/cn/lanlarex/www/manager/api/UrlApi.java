/*
 * Declares three Retrofit calls whose full address is given on each call through @Url rather than
 * a fixed path: a GET with a query map, a bare GET, and a form-encoded POST whose fields go in the
 * body.
 */
package cn.lanlarex.www.manager.api;

import java.util.Map;

import rx.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface UrlApi {
    @GET
    Observable<String> testConnection(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Observable<String> getUrl(@Url String url);

    @FormUrlEncoded
    @POST
    Observable<String> postUrl(@Url String url, @FieldMap Map<String, String> fields);
}
