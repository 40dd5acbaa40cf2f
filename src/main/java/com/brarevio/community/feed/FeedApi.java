package com.brarevio.community.feed;

import call.ApiCall;

import java.util.Map;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for feed endpoints. Paths are relative to the base URL of the retrofit instance
 * that FeedManager creates it from.
 */
public interface FeedApi {
    @GET("sns/v2/news/{postId}")
    ApiCall<String> getNewsDetail(@Path("postId") int postId,
                                  @QueryMap Map<String, String> map);

    /**
     * postId and isLike are URL path segments, so both must be non-null; the extra parameters go
     * into the query string.
     */
    @POST("aggregation/app/sns/like/{postId}/{isLike}")
    ApiCall<String> likePost(@Path("postId") String postId,
                             @Path("isLike") String isLike,
                             @QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("sns/news")
    ApiCall<String> postNews(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("aggregation/app/sns/v2/news/law")
    ApiCall<String> getLawNews(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("aggregation/app/sns/v2/news/server")
    ApiCall<String> getServerNews(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("aggregation/app/sns/v2/news/job")
    ApiCall<String> getJobNews(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("aggregation/app/sns/v2/news/fresh")
    ApiCall<String> getFreshNews(@FieldMap Map<String, String> map);

    @GET("sns/v2/news")
    ApiCall<String> getNewsList(@QueryMap Map<String, String> map);

    /**
     * Although this is a POST, it has no body, and every parameter travels in the query string.
     */
    @POST("sns/report")
    ApiCall<String> reportPost(@QueryMap Map<String, String> map);

    @GET("sns/getRecruitListByType")
    ApiCall<String> getRecruitList(@QueryMap Map<String, String> map);

    @POST("sns/blacklist")
    ApiCall<String> addBlacklist(@QueryMap Map<String, String> map);

    @GET("sns/v2/comment")
    ApiCall<String> getComments(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("aggregation/app/sns/comment")
    ApiCall<String> postComment(@FieldMap Map<String, String> map);

    /**
     * The id to delete is sent as a query parameter, because a DELETE here carries no body.
     */
    @DELETE("sns/news")
    ApiCall<String> deleteNews(@QueryMap Map<String, String> map);

    @GET("sns/getMyOfficialList")
    ApiCall<String> getOfficialList(@QueryMap Map<String, String> map);

    @GET("sns/postLabel")
    ApiCall<String> getPostLabel(@QueryMap Map<String, String> map);

    @GET("sns/newReport")
    ApiCall<String> getNewReport(@QueryMap Map<String, String> map);

    @GET("feed/hotRec")
    ApiCall<String> getHotRecommend(@QueryMap Map<String, String> map);

    @GET("feed/fetchUserDynamic")
    ApiCall<String> fetchUserDynamic(@QueryMap Map<String, String> map);

    @GET("feed/getCompanyBannersList")
    ApiCall<String> getCompanyBanners(@QueryMap Map<String, String> map);

    @GET("feed/insertFeedBannerLog")
    ApiCall<String> insertBannerLog(@QueryMap Map<String, String> map);

    @GET("feed/getFeedBannerList")
    ApiCall<String> getFeedBanners(@QueryMap Map<String, String> map);

    @DELETE("sns/comment")
    ApiCall<String> deleteComment(@QueryMap Map<String, String> map);

    @GET("sns/v2/userCompanysList")
    ApiCall<String> getUserCompanys(@QueryMap Map<String, String> map);

    @GET("news/getLegalNews")
    ApiCall<String> getLegalNews(@QueryMap Map<String, String> map);
    @GET("news/getnewslistpageJsonByApp")
    ApiCall<String> getNewsListPage(@QueryMap Map<String, String> map);
}
