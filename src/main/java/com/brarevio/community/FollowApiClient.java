/*
 * Sends follow, unfollow and user-filter requests through a Retrofit service that is built once
 * from the shared RetrofitManager instance. getInstance creates the single client on first use,
 * and each public method returns the service's Observable. The follow and cancel methods add one
 * id parameter to the map from CommonParams.createCommonParams(). getAllEnterUsers and
 * getFilterUser pass the caller's map on unchanged.
 */
package com.brarevio.community;

import rx.Observable;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class FollowApiClient {
    /**
     * volatile, so a thread that sees a non-null instance also sees its fully assigned api field.
     */
    private static volatile FollowApiClient instance;
    private FollowApi api;

    private FollowApiClient() {
        api = RetrofitManager.getInstance().retrofit.create(FollowApi.class);
    }

    public static FollowApiClient getInstance() {
        // Checked again inside the lock, so two threads that both pass the first check still
        // create only one client.
        if (instance == null) {
            synchronized (FollowApiClient.class) {
                if (instance == null) {
                    instance = new FollowApiClient();
                }
            }
        }
        return instance;
    }

    public Observable getAllEnterUsers(Map<String, String> params) {
        return api.getAllEnterUsers(params);
    }

    public Observable getFilterCondition() {
        return api.getFilterCondition(CommonParams.createCommonParams());
    }

    public Observable getFilterUser(Map<String, String> params) {
        return api.getFilterUser(params);
    }

    public Observable followUser(String userId) {
        Map<String, String> params = CommonParams.createCommonParams();
        // Each call uses its own parameter name: beFollowedUserId here, then cancelledUserId,
        // companyId and cancelCompanyId below.
        params.put("beFollowedUserId", userId);
        return api.followUser(params);
    }

    public Observable cancelFollow(String userId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("cancelledUserId", userId);
        return api.cancelFollow(params);
    }

    public Observable followMarket(String companyId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("companyId", companyId);
        return api.followMarket(params);
    }

    public Observable cancelMarketFollow(String companyId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("cancelCompanyId", companyId);
        return api.cancelMarketFollow(params);
    }

    /**
     * Every endpoint is a GET whose map entries become query parameters, and each is declared to
     * emit a String.
     */
    interface FollowApi {
        @GET("user/allEnterUsers")
        Observable<String> getAllEnterUsers(@QueryMap Map<String, String> params);

        @GET("user/filterCondition")
        Observable<String> getFilterCondition(@QueryMap Map<String, String> params);

        @GET("user/filterUser")
        Observable<String> getFilterUser(@QueryMap Map<String, String> params);

        @GET("aggregation/app/user/follow")
        Observable<String> followUser(@QueryMap Map<String, String> params);

        @GET("user/cancelFollow")
        Observable<String> cancelFollow(@QueryMap Map<String, String> params);

        @GET("market/follow")
        Observable<String> followMarket(@QueryMap Map<String, String> params);

        @GET("market/cancelFollow")
        Observable<String> cancelMarketFollow(@QueryMap Map<String, String> params);
    }
}
