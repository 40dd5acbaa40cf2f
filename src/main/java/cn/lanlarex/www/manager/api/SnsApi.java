package cn.lanlarex.www.manager.api;

import java.util.Map;

import e.e_2;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Circle, notice and news endpoints. publishNews is form-encoded, so its map goes in the POST
 * body. The rest put their params in the URL query string.
 */
public interface SnsApi {
    /**
     * 获取我的联系人圈子
     */
    @GET("sns/myGroupList")
    e_2<String> getMyGroups(@QueryMap Map<String, String> params);

    /**
     * 圈子群发邀请成员
     */
    @GET("sns/addMemberByMass")
    e_2<String> addMemberByMass(@QueryMap Map<String, String> params);

    /**
     * 员工加入联系人圈子申请
     */
    @GET("sns/addMemberByUser")
    e_2<String> addMemberByUser(@QueryMap Map<String, String> params);

    /**
     * 我的公众号
     */
    @GET("sns/getMyOfficialList")
    e_2<String> getMyOfficialList(@QueryMap Map<String, String> params);

    /**
     * 创建消息
     */
    @FormUrlEncoded
    @POST("sns/news")
    e_2<String> publishNews(@FieldMap Map<String, String> params);

    /**
     * 未读通知列表总数
     */
    @GET("sns/notice/unReadCount")
    e_2<String> getUnreadNoticeCount(@QueryMap Map<String,String> params);
}
