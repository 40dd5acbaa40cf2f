/*
 * Wraps the user-related HTTP endpoints in one process-wide object whose calls return RxJava
 * Observables of the raw response body as a String. The Retrofit service is built once, from the
 * shared RetrofitManager instance, when the singleton is first requested. Most methods start from
 * the CommonParams default parameters and add their own query keys; two pass a caller-supplied map
 * through unchanged. Every endpoint is a GET, so all parameters travel in the query string.
 */
package com.brarevio.community;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import rx.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class UserApi {

    /**
     * Paths are relative and resolve against the base URL of the shared Retrofit instance.
     */
    interface UserService {
        /**
         * 个人中心
         */
        @GET("user/ucenter")
        Observable<String> getUserCenter(@QueryMap Map<String, String> params);

        /**
         * 访问者首页——用户列表
         */
        @GET("user/allEnterUsers")
        Observable<String> getAllEnterUsers(@QueryMap Map<String, String> params);

        /**
         * 访问者首页——搜索条件
         */
        @GET("user/filterCondition")
        Observable<String> getFilterCondition(@QueryMap Map<String, String> params);

        /**
         * 访问者首页——筛选后的用户列表
         */
        @GET("user/filterUser")
        Observable<String> getFilterUser(@QueryMap Map<String, String> params);

        /**
         * 加关注
         */
        @GET("aggregation/app/user/follow")
        Observable<String> followUser(@QueryMap Map<String, String> params);

        /**
         * 取消关注
         */
        @GET("user/cancelFollow")
        Observable<String> cancelFollow(@QueryMap Map<String, String> params);
    }

    private UserService service;

    private UserApi(){
        service = RetrofitManager.getInstance().retrofit.create(UserService.class);
    }

    /**
     * volatile makes the fully constructed object visible to threads that read it outside the lock
     * in getInstance.
     */
    private static volatile UserApi instance;

    /**
     * Double-checked locking: the second null check inside the lock stops two threads that both
     * saw null from building two instances.
     */
    public static UserApi getInstance(){
        if(instance == null){
            synchronized (UserApi.class){
                if(instance == null){
                    instance = new UserApi();
                }
            }
        }
        return instance;
    }

    public Observable getUserCenter(){
        return service.getUserCenter(CommonParams.getDefaultParams());
    }

    /**
     * The caller's map is sent as-is, so any default parameters the server expects must already be
     * in it; getFilterUser behaves the same way.
     */
    public Observable getAllEnterUsers(Map<String, String> params){
        return service.getAllEnterUsers(params);
    }

    public Observable getFilterCondition(){
        return service.getFilterCondition(CommonParams.getDefaultParams());
    }

    public Observable getFilterUser(Map<String, String> params){
        return service.getFilterUser(params);
    }

    /**
     * The target user id goes out under the key beFollowedUserId, while cancelFollow uses
     * cancelledUserId instead.
     */
    public Observable followUser(String followUserId){
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("beFollowedUserId", followUserId);
        return service.followUser(params);
    }

    public Observable cancelFollow(String followUserId){
        Map<String, String> params = CommonParams.getDefaultParams();
        params.put("cancelledUserId", followUserId);
        return service.cancelFollow(params);
    }
}
