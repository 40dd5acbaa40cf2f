/*
 * Retrofit declaration of the feed, comment, report and banner endpoints used by FeedManager.
 * Every method returns an RxJava Observable of the response body as a String, and the request is
 * made when that Observable is subscribed. Methods marked @FormUrlEncoded send their map as a form
 * body through @FieldMap. The others send their map as URL query parameters through @QueryMap, and
 * any @Path values are placed into the URL.
 */
package com.brarevio.community.feed;

import rx.Observable;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface FeedApi {
    @GET("sns/v2/news/{postId}")
    Observable<String> getNewsDetail(@Path("postId") int postId,
                                  @QueryMap Map<String, String> map);

    /**
     * Both postId and isLike are path segments, so they are sent as given, without a parameter
     * name.
     */
    @POST("aggregation/app/sns/like/{postId}/{isLike}")
    Observable<String> likePost(@Path("postId") String postId,
                             @Path("isLike") String isLike,
                             @QueryMap Map<String, String> map);

    /**
     * FeedManager.postNews sends here only when infoType is not 1, 4, 5 or 9; those values go to
     * the four aggregation endpoints below.
     */
    @FormUrlEncoded
    @POST("sns/news")
    Observable<String> postNews(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("aggregation/app/sns/v2/news/law")
    Observable<String> getLawNews(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("aggregation/app/sns/v2/news/server")
    Observable<String> getServerNews(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("aggregation/app/sns/v2/news/job")
    Observable<String> getJobNews(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("aggregation/app/sns/v2/news/fresh")
    Observable<String> getFreshNews(@FieldMap Map<String, String> map);

    @GET("sns/v2/news")
    Observable<String> getNewsList(@QueryMap Map<String, String> map);

    /**
     * This POST has no body, so the report fields travel in the query string; addBlacklist and
     * setNewsTop work the same way.
     */
    @POST("sns/report")
    Observable<String> reportPost(@QueryMap Map<String, String> map);

    @GET("sns/getRecruitListByType")
    Observable<String> getRecruitList(@QueryMap Map<String, String> map);

    @POST("sns/blacklist")
    Observable<String> addBlacklist(@QueryMap Map<String, String> map);

    @GET("sns/v2/comment")
    Observable<String> getComments(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("aggregation/app/sns/comment")
    Observable<String> postComment(@FieldMap Map<String, String> map);

    @DELETE("sns/news")
    Observable<String> deleteNews(@QueryMap Map<String, String> map);

    @GET("sns/getMyOfficialList")
    Observable<String> getOfficialList(@QueryMap Map<String, String> map);

    @GET("sns/postLabel")
    Observable<String> getPostLabel(@QueryMap Map<String, String> map);

    @GET("sns/newReport")
    Observable<String> getNewReport(@QueryMap Map<String, String> map);

    @GET("feed/hotRec")
    Observable<String> getHotRecommend(@QueryMap Map<String, String> map);

    @GET("feed/fetchUserDynamic")
    Observable<String> fetchUserDynamic(@QueryMap Map<String, String> map);

    @GET("feed/getCompanyBannersList")
    Observable<String> getCompanyBanners(@QueryMap Map<String, String> map);

    @GET("feed/insertFeedBannerLog")
    Observable<String> insertBannerLog(@QueryMap Map<String, String> map);

    @GET("feed/getFeedBannerList")
    Observable<String> getFeedBanners(@QueryMap Map<String, String> map);

    /**
     * As with deleteNews, the target comment is identified only through the query map.
     */
    @DELETE("sns/comment")
    Observable<String> deleteComment(@QueryMap Map<String, String> map);

    @GET("sns/v2/userCompanysList")
    Observable<String> getUserCompanys(@QueryMap Map<String, String> map);

    @GET("news/getLegalNews")
    Observable<String> getLegalNews(@QueryMap Map<String, String> map);
    @GET("news/getnewslistpageJsonByApp")
    Observable<String> getNewsListPage(@QueryMap Map<String, String> map);

    /**
     * Pins (top 1) or unpins (top 0) a post; the post id and the flag go as query parameters.
     */
    @POST("sns/news/top")
    Observable<String> setNewsTop(@QueryMap Map<String, String> map);
}
