package com.brarevio.community;

import call.ApiCall;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Lazy singleton with double-checked locking. volatile makes the fully built instance visible to
 * other threads.
 */
public class FollowApiClient {
    private static volatile FollowApiClient instance;
    private FollowApi api;

    private FollowApiClient() {
        // RetrofitManager's retrofit must be ready by the first getInstance call, and all paths
        // below resolve against its base URL.
        api = RetrofitManager.getInstance().retrofit.create(FollowApi.class);
    }

    public static FollowApiClient getInstance() {
        if (instance == null) {
            synchronized (FollowApiClient.class) {
                if (instance == null) {
                    instance = new FollowApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * The caller supplies the whole query map. Unlike followUser and the methods after it, no
     * common params are added here.
     */
    public ApiCall getAllEnterUsers(Map<String, String> params) {
        return api.getAllEnterUsers(params);
    }

    public ApiCall getFilterCondition() {
        return api.getFilterCondition(CommonParams.createCommonParams());
    }

    public ApiCall getFilterUser(Map<String, String> params) {
        return api.getFilterUser(params);
    }

    /**
     * Each follow or cancel call starts from fresh common params and adds one id under its own
     * key: beFollowedUserId, cancelledUserId, companyId or cancelCompanyId. Each key must match
     * what its endpoint expects.
     */
    public ApiCall followUser(String userId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("beFollowedUserId", userId);
        return api.followUser(params);
    }

    public ApiCall cancelFollow(String userId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("cancelledUserId", userId);
        return api.cancelFollow(params);
    }

    public ApiCall followMarket(String companyId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("companyId", companyId);
        return api.followMarket(params);
    }

    public ApiCall cancelMarketFollow(String companyId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("cancelCompanyId", companyId);
        return api.cancelMarketFollow(params);
    }

    /**
     * Every endpoint is a GET with all parameters sent as query strings, and each returns the raw
     * body as a String.
     */
    interface FollowApi {
        @GET("user/allEnterUsers")
        ApiCall<String> getAllEnterUsers(@QueryMap Map<String, String> params);

        @GET("user/filterCondition")
        ApiCall<String> getFilterCondition(@QueryMap Map<String, String> params);

        @GET("user/filterUser")
        ApiCall<String> getFilterUser(@QueryMap Map<String, String> params);

        @GET("aggregation/app/user/follow")
        ApiCall<String> followUser(@QueryMap Map<String, String> params);

        @GET("user/cancelFollow")
        ApiCall<String> cancelFollow(@QueryMap Map<String, String> params);

        @GET("market/follow")
        ApiCall<String> followMarket(@QueryMap Map<String, String> params);

        @GET("market/cancelFollow")
        ApiCall<String> cancelMarketFollow(@QueryMap Map<String, String> params);
    }
}
