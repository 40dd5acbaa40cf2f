package cn.lanlarex.www.manager.api;

import cn.lanlarex.www.ui.model.intact.UgifOrderAmountResult;

import java.util.Map;

import e.e_2;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit interface for shop, cart, address, order and payout endpoints. Paths with no scheme and
 * no leading slash resolve against the base URL of the Retrofit instance that builds the proxy.
 */
public interface ShopApi {
    @GET("productOrder/getCanComment")
    e_2<String> getCommentableOrders(@Query("currentPageNo") int currentPageNo, @Query("pageSize") int pageSize, @QueryMap Map<String, String> params);

    @GET("product/getProductBySpuId")
    e_2<String> getProductBySpuId(@Query("spuId") int spuId, @QueryMap Map<String, String> params);

    @GET("productOrder/getOrderList")
    e_2<String> getOrderList(@Query("status") String status, @Query("currentPageNo") int currentPageNo, @Query("pageSize") int pageSize, @QueryMap Map<String, String> params);

    @GET("productPay/pay")
    e_2<String> payOrders(@Query("orderIds") String orderIds, @Query("payWay") int payWay, @QueryMap Map<String, String> params);

    @GET("productOrder/getOrder")
    e_2<String> getOrder(@Query("orderId") String orderId, @QueryMap Map<String, String> params);

    @GET("cart/getCart")
    e_2<String> getCart(@QueryMap Map<String, String> params);

    /**
     * Retrofit writes one orderInfoIds, comments and scores field for each array element, in array
     * order.
     */
    @POST("product/addComments")
    @FormUrlEncoded
    e_2<String> addComments(@Field("orderInfoIds") int[] orderInfoIds, @Field("comments") String[] comments, @Field("scores") int[] scores, @FieldMap Map<String, String> params);

    /**
     * The query key is refundReason, even though ShopManager passes its cancelReason argument
     * here.
     */
    @GET("productOrder/cancelOrder")
    e_2<String> cancelOrder(@Query("orderId") int orderId, @Query("refundReason") int refundReason, @QueryMap Map<String, String> params);

    @GET("product/getProductInfo")
    e_2<String> getProductInfo(@Query("spuId") int spuId, @QueryMap Map<String, String> params);

    @GET("product/getCommentList")
    e_2<String> getCommentList(@QueryMap Map<String, String> params);

    @GET("address/delete")
    e_2<String> deleteAddress(@Query("addressId") int addressId, @QueryMap Map<String, String> params);

    @GET("cart/getCount")
    e_2<String> getCartCount(@QueryMap Map<String, String> params);

    @GET("productOrder/getCommentByOrderId")
    e_2<String> getCommentByOrderId(@Query("orderId") int orderId, @QueryMap Map<String, String> params);

    @GET("cart/sureCart")
    e_2<String> sureCart(@QueryMap Map<String, String> params);

    @GET("productOrder/receiptOrder")
    e_2<String> receiptOrder(@Query("orderId") int orderId, @QueryMap Map<String, String> params);

    @GET("cart/v2/sureCart")
    e_2<String> sureCartV2(@QueryMap Map<String, String> params);

    @GET("productPay/submitCart")
    e_2<String> submitCart(@QueryMap Map<String, String> params);

    /**
     * This absolute URL overrides the base URL, so the call goes to this host however the Retrofit
     * instance is configured.
     */
    @GET("https://api3.app.example/seckill/goods/v2/submitOrder")
    e_2<String> submitSeckillOrder(@QueryMap Map<String, String> params);

    @GET("address/add")
    e_2<String> addAddress(@QueryMap Map<String, String> params);

    @GET("address/update")
    e_2<String> updateAddress(@QueryMap Map<String, String> params);

    @GET("address/getList")
    e_2<String> getAddressList(@QueryMap Map<String, String> params);

    @GET("productRefund/apply")
    e_2<String> applyRefund(@QueryMap Map<String, String> params);

    /**
     * The leading slash makes Retrofit resolve this against the host root. Any path part of the
     * base URL is dropped, unlike the relative paths around it.
     */
    @GET("/productRefund/getRefundList")
    e_2<String> getRefundList(@QueryMap Map<String, String> params);

    @GET("address/queryWorkstageByCity")
    e_2<String> queryWorkstageByCity(@QueryMap Map<String, String> params);

    @GET("productPayV2/checkAddress")
    e_2<String> checkAddress(@QueryMap Map<String, String> params);

    @GET("productOrder/getOrderSummary")
    e_2<String> getOrderSummary(@QueryMap Map<String, String> params);

    /**
     * Same endpoint as getOrderSummary. Only the declared result type differs, so the body goes
     * through the converter that handles UgifOrderAmountResult instead of the String one.
     */
    @GET("productOrder/getOrderSummary")
    e_2<UgifOrderAmountResult> getOrderAmountSummary(@QueryMap Map<String, String> params);

    @GET("user/getShareCode")
    e_2<String> getShareCode(@QueryMap Map<String, String> params);

    @GET("user/getInfo")
    e_2<String> getUserInfo(@QueryMap Map<String, String> params);

    @GET("withdraw/apply")
    e_2<String> applyWithdraw(@QueryMap Map<String, String> params);

    @GET("gateway/pay/transfer/queryTransferAccount")
    e_2<String> queryTransferAccount(@QueryMap Map<String, String> params);

    @GET("gateway/pay/transfer/getAuthInfoStr")
    e_2<String> getAuthInfoStr(@QueryMap Map<String, String> params);

    /**
     * Retrofit throws while building the request if this map holds a null key or value.
     */
    @POST("gateway/pay/transfer/addAlipayTransferAccount")
    @FormUrlEncoded
    e_2<String> addAlipayTransferAccount(@FieldMap Map<String, String> params);

    @POST("gateway/pay/transfer/addWeixinTransferAccount")
    @FormUrlEncoded
    e_2<String> addWeixinTransferAccount(@FieldMap Map<String, String> params);
}
