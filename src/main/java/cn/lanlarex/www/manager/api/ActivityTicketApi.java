/*
 * Declares the activity ticket order endpoints as a Retrofit interface. Every call is a GET whose
 * map entries become URL query parameters, and each returns the response body as a String
 * Observable.
 */
package cn.lanlarex.www.manager.api;

import java.util.Map;

import rx.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * the proxy.
 */
public interface ActivityTicketApi {

    /**
     * 获取活动订单列表
     */
    @GET("activityTicketsApp/getList")
    Observable<String> getList(@QueryMap Map<String, String> params);

    /**
     * 获取门票订单状态
     */
    @GET("activityTicketsApp/getActivityOrderById")
    Observable<String> getActivityOrderById(@QueryMap Map<String, String> params);

    /**
     * app取消门票订单
     */
    @GET("activityTicketsApp/cancel")
    Observable<String> cancel(@QueryMap Map<String, String> params);

    /**
     * 确认门票订单
     */
    @GET("activityTicketsApp/confirmTickets")
    Observable<String> confirmTickets(@QueryMap Map<String, String> params);

    /**
     * 提交门票订单
     */
    @GET("activityTicketsApp/submitTickets")
    Observable<String> submitTickets(@QueryMap Map<String, String> params);

    /**
     * 根据订单id获取活动订单
     */
    @GET("activityTicketsApp/getActivityOrder")
    Observable<String> getActivityOrder(@QueryMap Map<String, String> params);
}
