/*
 * Declares user, social, coupon and startup endpoints as Retrofit calls that return the raw
 * response body as an rx Observable of String. Most take a query or field map that UserManager
 * fills with common parameters. Some take no map at all, so those requests carry no common fields.
 */
package cn.lanlarex.www.manager.api;

import java.util.Map;

import rx.Observable;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface UserApi {
    /**
     * DELETE carries its parameters in the URL query, because no body is declared.
     */
    @DELETE("sns/notice")
    Observable<String> deleteNotice(@QueryMap Map<String, String> params);

    @GET("user/tag")
    Observable<String> getUserTags(@QueryMap Map<String, String> params);

    @GET("user/validSelfTag")
    Observable<String> validateSelfTag(@QueryMap Map<String, String> params);

    /**
     * Only the page number is sent; there is no map here for common parameters.
     */
    @GET("placeOrder/getPlaceOrderListJson")
    Observable<String> getPlaceOrderList(@Query("currentPageNo") int currentPageNo);

    @GET("user/followedUsers")
    Observable<String> getFollowedUsers(@QueryMap Map<String, String> params);

    @GET("user/uShowTypeList")
    Observable<String> getUShowTypeList(@QueryMap Map<String, String> params);

    /**
     * Form-encoded POST, so the map entries travel in the request body rather than the URL.
     */
    @POST("aggregation/app/user/ucenter")
    @FormUrlEncoded
    Observable<String> getUserCenter(@FieldMap Map<String, String> params);

    @GET("coupon/companyList")
    Observable<String> getCompanyCoupons(@QueryMap Map<String, String> params);

    @GET("user/userFans")
    Observable<String> getUserFans(@QueryMap Map<String, String> params);

    @GET("coupon/showCoupTips")
    Observable<String> showCouponTips(@QueryMap Map<String, String> params);

    @GET("user/filterUser")
    Observable<String> filterUsers(@QueryMap Map<String, String> params);

    @GET("coupon/personalList")
    Observable<String> getPersonalCoupons(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters, so the request has no query string.
     */
    @GET("user2/couldCancellation")
    Observable<String> checkCouldCancellation();

    @GET("user/allEnterUsers")
    Observable<String> getAllEnterUsers(@QueryMap Map<String, String> params);

    @POST("init/dialogBannerList")
    Observable<String> getDialogBannerList();

    @GET("third/getAccessToken")
    Observable<String> getAccessToken();
}
