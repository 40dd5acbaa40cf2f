/*
 * Declares the shop's Retrofit endpoints for products, cart, orders, comments, addresses, refunds,
 * user data, withdrawal and payout accounts, each returning an rx Observable whose request runs
 * when it is subscribed. Most calls return the raw response body as a String, and every one has a
 * trailing query or field map for the common parameters that ShopManager builds before calling.
 * Paths are resolved against the base URL of the Retrofit instance that creates the interface,
 * except where the caller passes a full URL.
 */
package cn.lanlarex.www.manager.api;

import cn.lanlarex.www.ui.model.intact.UgifOrderAmountResult;

import java.util.Map;

import rx.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ShopApi {
    @GET("productOrder/getCanComment")
    Observable<String> getCommentableOrders(@Query("currentPageNo") int currentPageNo, @Query("pageSize") int pageSize, @QueryMap Map<String, String> params);

    @GET("product/getProductBySpuId")
    Observable<String> getProductBySpuId(@Query("spuId") int spuId, @QueryMap Map<String, String> params);

    @GET("productOrder/getOrderList")
    Observable<String> getOrderList(@Query("status") String status, @Query("currentPageNo") int currentPageNo, @Query("pageSize") int pageSize, @QueryMap Map<String, String> params);

    @GET("productPay/pay")
    Observable<String> payOrders(@Query("orderIds") String orderIds, @Query("payWay") int payWay, @QueryMap Map<String, String> params);

    @GET("productOrder/getOrder")
    Observable<String> getOrder(@Query("orderId") String orderId, @QueryMap Map<String, String> params);

    @GET("cart/getCart")
    Observable<String> getCart(@QueryMap Map<String, String> params);

    /**
     * Retrofit sends each array element as a repeated form field under the same name, for example
     * orderInfoIds=1&orderInfoIds=2, so the three arrays travel as parallel lists in the request
     * body.
     */
    @POST("product/addComments")
    @FormUrlEncoded
    Observable<String> addComments(@Field("orderInfoIds") int[] orderInfoIds, @Field("comments") String[] comments, @Field("scores") int[] scores, @FieldMap Map<String, String> params);

    @GET("productOrder/cancelOrder")
    Observable<String> cancelOrder(@Query("orderId") int orderId, @Query("refundReason") int refundReason, @QueryMap Map<String, String> params);

    @GET("product/getProductInfo")
    Observable<String> getProductInfo(@Query("spuId") int spuId, @QueryMap Map<String, String> params);

    @GET("product/getCommentList")
    Observable<String> getCommentList(@QueryMap Map<String, String> params);

    @GET("address/delete")
    Observable<String> deleteAddress(@Query("addressId") int addressId, @QueryMap Map<String, String> params);

    @GET("cart/getCount")
    Observable<String> getCartCount(@QueryMap Map<String, String> params);

    @GET("productOrder/getCommentByOrderId")
    Observable<String> getCommentByOrderId(@Query("orderId") int orderId, @QueryMap Map<String, String> params);

    @GET("cart/sureCart")
    Observable<String> sureCart(@QueryMap Map<String, String> params);

    @GET("productOrder/receiptOrder")
    Observable<String> receiptOrder(@Query("orderId") int orderId, @QueryMap Map<String, String> params);

    @GET("cart/v2/sureCart")
    Observable<String> sureCartV2(@QueryMap Map<String, String> params);

    @GET("productPay/submitCart")
    Observable<String> submitCart(@QueryMap Map<String, String> params);

    @GET
    Observable<String> submitSeckillOrder(@Url String url, @QueryMap Map<String, String> params);

    @GET("address/add")
    Observable<String> addAddress(@QueryMap Map<String, String> params);

    @GET("address/update")
    Observable<String> updateAddress(@QueryMap Map<String, String> params);

    @GET("address/getList")
    Observable<String> getAddressList(@QueryMap Map<String, String> params);

    @GET("productRefund/apply")
    Observable<String> applyRefund(@QueryMap Map<String, String> params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path the
     * base URL has, unlike the other relative paths here.
     */
    @GET("/productRefund/getRefundList")
    Observable<String> getRefundList(@QueryMap Map<String, String> params);

    @GET("address/queryWorkstageByCity")
    Observable<String> queryWorkstageByCity(@QueryMap Map<String, String> params);

    @GET("productPayV2/checkAddress")
    Observable<String> checkAddress(@QueryMap Map<String, String> params);

    /**
     * Same endpoint as the next method; this one keeps the body as an unparsed String.
     */
    @GET("productOrder/getOrderSummary")
    Observable<String> getOrderSummary(@QueryMap Map<String, String> params);

    /**
     * The body is parsed into UgifOrderAmountResult by a converter of the Retrofit instance
     * instead of being returned as text.
     */
    @GET("productOrder/getOrderSummary")
    Observable<UgifOrderAmountResult> getOrderAmountSummary(@QueryMap Map<String, String> params);

    @GET("user/getShareCode")
    Observable<String> getShareCode(@QueryMap Map<String, String> params);

    @GET("user/getInfo")
    Observable<String> getUserInfo(@QueryMap Map<String, String> params);

    @GET("withdraw/apply")
    Observable<String> applyWithdraw(@QueryMap Map<String, String> params);

    @GET("gateway/pay/transfer/queryTransferAccount")
    Observable<String> queryTransferAccount(@QueryMap Map<String, String> params);

    @GET("gateway/pay/transfer/getAuthInfoStr")
    Observable<String> getAuthInfoStr(@QueryMap Map<String, String> params);

    /**
     * As a form-encoded POST, the map entries go in the request body rather than the URL.
     */
    @POST("gateway/pay/transfer/addAlipayTransferAccount")
    @FormUrlEncoded
    Observable<String> addAlipayTransferAccount(@FieldMap Map<String, String> params);

    @POST("gateway/pay/transfer/addWeixinTransferAccount")
    @FormUrlEncoded
    Observable<String> addWeixinTransferAccount(@FieldMap Map<String, String> params);
}
