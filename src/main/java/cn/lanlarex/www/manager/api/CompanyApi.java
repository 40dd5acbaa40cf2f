/*
 * Declares the company endpoints as a Retrofit interface: company types, details and size,
 * creation and updates, rosters, join and claim requests, authentication, search, regions, lease
 * orders and notice reads. Every method returns the raw String body. The POST methods take
 * @QueryMap rather than @FieldMap, so their parameters travel in the URL query and not in the
 * body. getCompanyDetail and getCompanyUserList put companyId into the path, and
 * filterUserInCompany sends its int array as a repeated query key.
 */
package cn.lanlarex.www.manager.api;

import java.util.Map;

import rx.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Relative paths resolve against the base URL of the Retrofit instance that builds the proxy. For
 * example, companyId 42 makes getCompanyDetail request company/companyDetail/42 plus the common
 * query map. An int array {3, 5} passed to filterUserInCompany becomes
 * companyIds_is=3&companyIds_is=5.
 */
public interface CompanyApi {

    /**
     * 获取公司类型
     */
    @GET("company/type")
    Observable<String> getCompanyTypes();

    /**
     * 会员企业，名企名院详情
     */
    @GET("company/companyDetail/{companyId}")
    Observable<String> getCompanyDetail(@Path("companyId") int companyId, @QueryMap Map<String, String> params);

    /**
     * 创建公司
     */
    @POST("aggregation/app/company/create")
    Observable<String> createCompany(@QueryMap Map<String, String> params);

    /**
     * 通讯录——搜索——公司下员工筛选
     */
    @GET("user/filterUserInCompany")
    Observable<String> filterUserInCompany(@Query("companyIds_is") int[] companyIds_is, @QueryMap Map<String, String> params);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segments of the base URL, unlike the other paths here. It also takes no parameters, so no
     * common fields are sent.
     */
    @GET("/company/getCompanySize")
    Observable<String> getCompanySize();

    /**
     * Long-rent desk order detail, with its lease cycles.
     */
    @GET("leaseOrder/getOrderDetail")
    Observable<String> getLeaseOrderDetail(@QueryMap Map<String, String> params);

    /**
     * Pays one lease cycle of a long-rent desk order; answers the payment string.
     */
    @GET("leaseOrder/pay")
    Observable<String> payLeaseOrder(@QueryMap Map<String, String> params);

    /**
     * 企业花名册
     *
     * @param companyId
     */
    @GET("company/companyUserList/{companyId}")
    Observable<String> getCompanyUserList(@Path("companyId") int companyId, @QueryMap Map<String, String> params);

    /**
     * 更新企业信息
     */
    @POST("company/companyUpdate")
    Observable<String> updateCompany(@QueryMap Map<String, String> params);

    /**
     * 更新用户在企业的职位
     */
    @POST("company/updUserCompanyDuties")
    Observable<String> updateUserCompanyDuties(@QueryMap Map<String, String> params);

    /**
     * 获取企业列表
     */
    @GET("company/companyList")
    Observable<String> getCompanyList(@QueryMap Map<String, String> params);

    /**
     * 关注的公司、名企名院
     *
     * @param params 分页对象
     */
    @GET("market/followedCompany")
    Observable<String> getFollowedCompany(@QueryMap Map<String, String> params);

    /**
     * 申请认领企业
     */
    @GET("company/claimApply")
    Observable<String> claimApply(@QueryMap Map<String, String> params);

    /**
     * 企业工商信息认证申请
     */
    @GET("company/authenticationApply")
    Observable<String> authenticationApply(@QueryMap Map<String, String> params);

    /**
     * 处理员工的加入企业申请
     */
    @GET("company/updateCompanyUser")
    Observable<String> updateCompanyUser(@QueryMap Map<String, String> params);

    /**
     * 离开企业
     */
    @GET("company/quitCompany")
    Observable<String> quitCompany(@QueryMap Map<String, String> params);

    /**
     * 企业申请列表
     */
    @GET("company/companyApplyList")
    Observable<String> getCompanyApplyList(@QueryMap Map<String, String> params);

    /**
     * 通讯录——搜索——公司匹配
     */
    @POST("user/filterCompany")
    Observable<String> filterCompany(@QueryMap Map<String, String> params);

    /**
     * 企查查公司搜索
     */
    @GET("uwCompany/getQccCompanyListBySearch")
    Observable<String> getQccCompanyListBySearch(@QueryMap Map<String, String> params);

    /**
     * 员工主动申请加入公司
     */
    @GET("company/addCompanyByUser")
    Observable<String> addCompanyByUser(@QueryMap Map<String, String> params);

    /**
     * 获取省市所有数据
     */
    @GET("company/provinceCity")
    Observable<String> getProvinceCity(@QueryMap Map<String, String> params);

    /**
     * 激活通讯录中未被注册的企业用户
     */
    @GET("company/addCompanyUserList")
    Observable<String> addCompanyUserList(@QueryMap Map<String, String> params);

    /**
     * 处理员工的加入企业申请(企业邀请新员工接口)
     */
    @GET("company/addCompanyUser")
    Observable<String> addCompanyUser(@QueryMap Map<String, String> params);

    /**
     * 设置主企业
     */
    @GET("company/setMainCompany")
    Observable<String> setMainCompany(@QueryMap Map<String, String> params);

    /**
     * 设置公告已读
     */
    @GET("sns/notice/read")
    Observable<String> markNoticeRead(@QueryMap Map<String, String> params);
}
