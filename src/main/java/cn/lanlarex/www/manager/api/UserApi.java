package cn.lanlarex.www.manager.api;

import java.util.Map;

import e.e_2;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface for user, coupon, notice and banner endpoints.
 */
public interface UserApi {
    /**
     * DELETE carries no body here, so every parameter travels in the query string.
     */
    @DELETE("sns/notice")
    e_2<String> deleteNotice(@QueryMap Map<String, String> params);

    @GET("user/tag")
    e_2<String> getUserTags(@QueryMap Map<String, String> params);

    @GET("user/validSelfTag")
    e_2<String> validateSelfTag(@QueryMap Map<String, String> params);

    /**
     * Sends only currentPageNo, with no parameter map, so no common parameters go with it.
     */
    @GET("placeOrder/getPlaceOrderListJson")
    e_2<String> getPlaceOrderList(@Query("currentPageNo") int currentPageNo);

    @GET("user/followedUsers")
    e_2<String> getFollowedUsers(@QueryMap Map<String, String> params);

    @GET("user/uShowTypeList")
    e_2<String> getUShowTypeList(@QueryMap Map<String, String> params);

    /**
     * Form-encoded, so the map is sent in the request body.
     */
    @POST("aggregation/app/user/ucenter")
    @FormUrlEncoded
    e_2<String> getUserCenter(@FieldMap Map<String, String> params);

    @GET("coupon/companyList")
    e_2<String> getCompanyCoupons(@QueryMap Map<String, String> params);

    @GET("user/userFans")
    e_2<String> getUserFans(@QueryMap Map<String, String> params);

    @GET("coupon/showCoupTips")
    e_2<String> showCouponTips(@QueryMap Map<String, String> params);

    @GET("user/filterUser")
    e_2<String> filterUsers(@QueryMap Map<String, String> params);

    @GET("coupon/personalList")
    e_2<String> getPersonalCoupons(@QueryMap Map<String, String> params);

    @GET("user2/couldCancellation")
    e_2<String> checkCouldCancellation();

    @GET("user/allEnterUsers")
    e_2<String> getAllEnterUsers(@QueryMap Map<String, String> params);

    /**
     * POST with no parameters. Retrofit supplies an empty request body.
     */
    @POST("init/dialogBannerList")
    e_2<String> getDialogBannerList();

    @GET("third/getAccessToken")
    e_2<String> getAccessToken();
}
