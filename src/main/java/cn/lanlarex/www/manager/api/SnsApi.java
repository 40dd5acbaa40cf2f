/*
 * Declares the social circle and notice endpoints as a Retrofit interface that returns raw String
 * bodies. publishNews is a form-encoded POST whose map becomes the request body; the other calls
 * are GETs that send their map as URL query parameters.
 */
package cn.lanlarex.www.manager.api;

import java.util.Map;

import rx.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Relative paths resolve against the base URL of the Retrofit instance that creates the proxy.
 */
public interface SnsApi {
    /**
     * 获取我的联系人圈子
     */
    @GET("sns/myGroupList")
    Observable<String> getMyGroups(@QueryMap Map<String, String> params);

    /**
     * 圈子群发邀请成员
     */
    @GET("sns/addMemberByMass")
    Observable<String> addMemberByMass(@QueryMap Map<String, String> params);

    /**
     * 员工加入联系人圈子申请
     */
    @GET("sns/addMemberByUser")
    Observable<String> addMemberByUser(@QueryMap Map<String, String> params);

    /**
     * 我的公众号
     */
    @GET("sns/getMyOfficialList")
    Observable<String> getMyOfficialList(@QueryMap Map<String, String> params);

    /**
     * 创建消息
     */
    @FormUrlEncoded
    @POST("sns/news")
    Observable<String> publishNews(@FieldMap Map<String, String> params);

    /**
     * 未读通知列表总数
     */
    @GET("sns/notice/unReadCount")
    Observable<String> getUnreadNoticeCount(@QueryMap Map<String,String> params);
}
