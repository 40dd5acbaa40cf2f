/*
 * Builds request parameter maps for the coin home page, order creation, order status, Alipay and
 * Weixin payment and the coin change history, and sends each map through one Retrofit service.
 * Each public method starts from a fresh CommonParams map, adds its own keys and passes the map to
 * the matching CoinService method. That method returns an Observable of the raw response body as a
 * String. GET endpoints put the map in the URL query, while POST endpoints send it as a
 * form-encoded body. The service is created once, when the lazily built singleton is constructed.
 */
package com.brarevio.coin;

import android.text.TextUtils;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import rx.Observable;

import java.math.BigDecimal;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class CoinHttpClient {

    /**
     * Volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed client, which the double-checked locking depends on.
     */
    private static volatile CoinHttpClient instance;

    private CoinService service;

    private CoinHttpClient() {
        // Uses the Retrofit instance that RetrofitManager holds at the moment the singleton is
        // first built, and keeps that service for as long as the singleton lives.
        service = RetrofitManager.getInstance().retrofit.create(CoinService.class);
    }

    public static CoinHttpClient getInstance() {
        if (instance == null) {
            synchronized (CoinHttpClient.class) {
                // The second null check, inside the lock, stops two threads that both saw null
                // from each building a client.
                if (instance == null) {
                    instance = new CoinHttpClient();
                }
            }
        }
        return instance;
    }

    /**
     * 首页
     */
    public Observable getHomePage() {
        Map<String, String> map = CommonParams.createCommonParams();
        return service.getHomePage(map);
    }

    /**
     * 下单
     */
    public Observable createOrder(int pkgId) {
        Map<String, String> map = CommonParams.createCommonParams();
        // The package id goes out under the key productId as its decimal string, so 12 is sent as
        // "12".
        map.put("productId", String.valueOf(pkgId));
        return service.createOrder(map);
    }

    /**
     * 查询订单
     */
    public Observable getOrderStatus(String orderNo) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("orderNo", orderNo);
        return service.getOrderStatus(map);
    }

    /**
     * 支付宝支付
     */
    public Observable payWithAlipay(String bizType, String orderNo, BigDecimal amount, String productName, String productBody) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("bizType", bizType);
        map.put("orderNo", orderNo);
        // The amount must be non-null, and BigDecimal.toString keeps its scale, so 6.00 is sent as
        // "6.00" rather than "6".
        map.put("payable", amount.toString());
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the key out of the form
        // body.
        if (!TextUtils.isEmpty(productName))
            map.put("productName", productName);
        if (!TextUtils.isEmpty(productBody))
            map.put("productBody", productBody);
        return service.payWithAlipay(map);
    }

    /**
     * 微信支付
     */
    public Observable payWithWeixin(String bizType, String orderNo, BigDecimal amount, String productName, String productBody) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("bizType", bizType);
        map.put("orderNo", orderNo);
        map.put("payable", amount.toString());
        if (!TextUtils.isEmpty(productName))
            map.put("productName", productName);
        if (!TextUtils.isEmpty(productBody))
            map.put("productBody", productBody);
        return service.payWithWeixin(map);
    }

    /**
     * 我的u币明细
     */
    public Observable getUCoinChangePage(int userId, int pn) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("userId", String.valueOf(userId));
        map.put("pn", String.valueOf(pn));
        // Page size is fixed at 10 rows; pn is passed through unchanged, so the caller chooses the
        // page.
        map.put("ps", "10");
        return service.getUCoinChangePage(map);
    }

    interface CoinService {

        @GET("gateway/ubet/home/v1/page")
        Observable<String> getHomePage(@QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST("gateway/ubet/order/v1/create")
        Observable<String> createOrder(@FieldMap Map<String, String> params);

        @GET("gateway/ubet/order/v1/status")
        Observable<String> getOrderStatus(@QueryMap Map<String, String> params);

        @FormUrlEncoded
        @POST("gateway/pay/payment/v1/alipay")
        Observable<String> payWithAlipay(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("gateway/pay/payment/v1/weixin")
        Observable<String> payWithWeixin(@FieldMap Map<String, String> params);

        @GET("gateway/account/account/v1/getUShellChangePage")
        Observable<String> getUCoinChangePage(@QueryMap Map<String, String> params);
    }
}
