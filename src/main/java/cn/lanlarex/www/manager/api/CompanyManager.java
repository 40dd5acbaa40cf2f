/*
 * Wraps CompanyApi in a lazily created singleton and turns typed arguments into the string maps
 * that the company endpoints take, returning each call's Observable unsubscribed. Most methods
 * start from a fresh CommonParams map and convert numbers with String.valueOf, and in most of them
 * a null string argument is left out rather than sent. createCompany, updateCompany and
 * updateUserCompanyDuties send the caller's map instead, while getCompanyTypes and getCompanySize
 * send no map at all. Company ids go into either the path or the query, depending on the endpoint.
 */
package cn.lanlarex.www.manager.api;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;
import rx.Observable;

public class CompanyManager {

    private String tag = CompanyManager.class.getSimpleName();
    /**
     * Retrofit proxy built once in the constructor and shared by every request method.
     */
    private CompanyApi apiService;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed manager.
     */
    private static volatile CompanyManager instance = null;

    public static CompanyManager getInstance() {
        if (instance == null) {
            synchronized (CompanyManager.class) {
                if (instance == null) {
                    instance = new CompanyManager();
                }
            }
        }
        return instance;
    }

    private CompanyManager() {
        // The proxy comes from RetrofitManager's shared Retrofit, so every request uses that
        // instance's base URL and converters.
        apiService = RetrofitManager.getInstance().retrofit.create(CompanyApi.class);
    }

    /**
     * 创建公司
     * @param params
     */
    public Observable createCompany(Map<String,String> params){
        // Writes into the caller's map, overwriting any companyChannel already there, so the map
        // must be mutable. No common fields are added before it is sent.
        params.put("companyChannel", String.valueOf(3));
        return apiService.createCompany(params);
    }

    /**
     * 设置公告已读
     *
     * @param idInit
     */
    public Observable markNoticeRead(int idInit) {
        Map<String,String> params = CommonParams.createCommonParams();
        // The notice id travels as the noticeId query value; for example, 17 becomes noticeId=17.
        params.put("noticeId",String.valueOf(idInit));
        return apiService.markNoticeRead(params);
    }

    /**
     * 更新企业信息
     *
     * @param params
     */
    public Observable updateCompany(Map<String, String> params) {
        // Forwards the caller's map unchanged, and it goes out as URL query parameters even though
        // the endpoint is a POST.
        return apiService.updateCompany(params);
    }

    /**
     * Same as updateCompany.
     */
    public Observable updateCompanyInfo(Map<String, String> params) {
        return updateCompany(params);
    }

    /**
     * 更新用户在企业的职位
     *
     * @param params
     */
    public Observable updateUserCompanyDuties(Map<String, String> params) {
        return apiService.updateUserCompanyDuties(params);
    }

    /**
     * 会员企业，名企名院详情
     * @param companyId
     */
    public Observable getCompanyDetail(int companyId) {
        Map<String,String> params = CommonParams.createCommonParams();
        // The id goes into the URL path, so the query holds only the common fields.
        return apiService.getCompanyDetail(companyId,params);
    }

    /**
     * 获取企业列表
     */
    public Observable getCompanyList() {
        Map<String,String> params = CommonParams.createCommonParams();
        // Requests the list with only the common fields; this method takes no paging argument.
        return apiService.getCompanyList(params);
    }

    /**
     * 关注的公司、名企名院
     *
     * @param pageNumber   第几页
     */
    public Observable<String> getFollowedCompany(int pageNumber) {
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNumber));
        // The page number travels as currentPageNo alongside the common fields.
        return apiService.getFollowedCompany(params);
    }

    /**
     * 获取公司类型
     */
    public Observable getCompanyTypes() {
        return apiService.getCompanyTypes();
    }

    /**
     * 申请认领企业
     *
     * @param userId           申请人
     * @param userName         申请人姓名
     * @param identityCode     申请人身份证号
     * @param mobile           申请人手机号
     * @param identityImage    申请人手持身份证
     * @param cardImage        申请人名片
     * @param companyId        申请的公司id
     * @param companyName      公司名称
     * @param department       申请职务所在部门
     * @param position         申请职务
     * @param claimChannel     认领渠道
     * @param checkCompanyFlag 未使用
     */
    public Observable claimApply(int userId, String userName, String identityCode, String mobile, String identityImage, String cardImage,
                              int companyId, String companyName, String department, String position, int claimChannel, int checkCompanyFlag) {
        Map<String,String> params = CommonParams.createCommonParams();
        // The int ids and claimChannel are always sent. Each string field is added only when it is
        // non-null, so a null name leaves the userName key out entirely.
        params.put("userId", String.valueOf(userId));
        if (userName != null) params.put("userName", userName);
        if (identityCode != null) params.put("identityCode", identityCode);
        if (mobile != null) params.put("mobile", mobile);
        if (identityImage != null) params.put("identityImage", identityImage);
        if (cardImage != null) params.put("cardImage", cardImage);
        params.put("companyId", String.valueOf(companyId));
        if (companyName != null) params.put("companyName", companyName);
        if (department != null) params.put("department", department);
        if (position != null) params.put("position", position);
        params.put("claimChannel", String.valueOf(claimChannel));
        return apiService.claimApply(params);
    }

    //企业工商信息认证申请
    public Observable applyAuthentication(int userId, int companyId, int type, String backUrl) {
        Map<String,String> params = CommonParams.createCommonParams();
        // Arguments are renamed for the server: userId is sent as createUser, type as flag and
        // backUrl as aliyunAccount, which is left out when null. applyChannel is always 3.
        params.put("createUser", String.valueOf(userId));
        params.put("companyId", String.valueOf(companyId));
        params.put("applyChannel", "3");
        params.put("flag", String.valueOf(type));
        if (backUrl != null)
            params.put("aliyunAccount", backUrl);
        return apiService.authenticationApply(params);
    }

    /**
     * 企业花名册
     *
     * @param pageNo    第几页
     * @param companyId 公司id
     */
    public Observable getCompanyUsers(int pageNo, int companyId) {
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNo));
        // companyId fills the path segment, while the page number goes into the query.
        return apiService.getCompanyUserList(companyId,params);
    }

    /**
     * 处理员工的加入企业申请
     *
     * @param companyId    公司id
     * @param acceptUserId 申请人id
     * @param flag         处理结果
     */
    public Observable updateCompanyUser(int companyId, int acceptUserId, int flag) {
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("companyId", String.valueOf(companyId));
        params.put("acceptUserId", String.valueOf(acceptUserId));
        params.put("flag", String.valueOf(flag));
        return apiService.updateCompanyUser(params);
    }

    /**
     * 离开企业
     *
     * @param companyId
     */
    public Observable quitCompany(int companyId) {
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("companyId", String.valueOf(companyId));
        return apiService.quitCompany(params);
    }

    /**
     * 企业申请列表
     *
     * @param statusType 作为companyId传递
     */
    public Observable<String> getCompanyApplyList(int pageNo, int statusType) {
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("companyId", String.valueOf(statusType));
        params.put("currentPageNo", String.valueOf(pageNo));
        return apiService.getCompanyApplyList(params);
    }

    /**
     * 处理员工的加入企业申请（公司邀请员工）
     *
     * @param companyId
     * @param acceptUserId
     * @param flag
     */
    public Observable<String> addCompanyUser(int companyId, int acceptUserId, int flag) {
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("companyId", String.valueOf(companyId));
        // Unlike updateCompanyUser, this method sends the invited user's id under the key userId,
        // not acceptUserId.
        params.put("userId", String.valueOf(acceptUserId));
        params.put("flag", String.valueOf(flag));
        return apiService.addCompanyUser(params);
    }

    /**
     * 通讯录——搜索——公司匹配
     *
     * @param realname 公司名称
     */
    public Observable<String> filterCompany(int pageNo, String realname) {
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNo));
        // The search text is sent as companyName and is left out when null.
        if (realname != null)
            params.put("companyName", realname);
        return apiService.filterCompany(params);
    }

    /**
     * 企查查公司搜索
     *
     * @param realname 公司名称
     */
    public Observable<String> searchQccCompany(String realname) {
        Map<String,String> params = CommonParams.createCommonParams();
        if (realname != null)
            params.put("companyName", realname);
        return apiService.getQccCompanyListBySearch(params);
    }

    /**
     * 员工主动申请加入公司
     *
     * @param companyId
     * @param flag
     */
    public Observable<String> addCompanyByUser(int companyId, int flag) {
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("companyId", String.valueOf(companyId));
        params.put("flag", String.valueOf(flag));
        return apiService.addCompanyByUser(params);
    }

    /**
     * 获取省市所有数据
     */
    public Observable<String> getProvinceCity() {
        Map<String,String> params = CommonParams.createCommonParams();
        return apiService.getProvinceCity(params);
    }

    /**
     * 激活通讯录中未被注册的企业用户
     *
     * @param companyId
     */
    public Observable<String> addCompanyUserList(int companyId, List<String> mList) {
        // joinIds never returns null, so userIds is always sent; a null or empty list sends it as
        // an empty string.
        String userIds = joinIds(mList);
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("companyId", String.valueOf(companyId));
        if (userIds != null)
            params.put("userIds", userIds);
        return apiService.addCompanyUserList(params);
    }

    // 以逗号拼接id，列表为空时返回空串
    private String joinIds(List<String> ids) {
        // A null list is handled the same way as an empty one, so callers need not check it first.
        if (ids == null || ids.isEmpty()) {
            return "";
        }
        StringBuilder userIdsSb = new StringBuilder();
        for (String id : ids) {
            userIdsSb.append(id);
            userIdsSb.append(",");
        }
        // Each id is followed by a comma, so the last comma is removed: ["7", "9"] builds "7,9,"
        // and returns "7,9", and a single "7" returns "7".
        userIdsSb.deleteCharAt(userIdsSb.lastIndexOf(","));
        return userIdsSb.toString();
    }

    /**
     * 企业——公司下员工筛选
     *
     * @param RealName
     */
    public Observable<String> filterUserInCompany(int[] companyIds, String RealName, int pageNo, int Ispach) {
        Map<String,String> params = CommonParams.createCommonParams();
        // Ispach is sent as isInCompany, and the name filter as realname when it is non-null. The
        // company ids bypass the map and become repeated companyIds_is query keys.
        params.put("currentPageNo", String.valueOf(pageNo));
        if (RealName != null) {
            params.put("realname", RealName);
        }
        params.put("isInCompany", String.valueOf(Ispach));
        return apiService.filterUserInCompany(companyIds,params);
    }


    /**
     * 设置主企业
     *
     * @param companyId
     */
    public Observable<String> setMainCompany(int companyId) {
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("companyId", String.valueOf(companyId));
        return apiService.setMainCompany(params);
    }

    public Observable getCompanySize() {
        // No map is built, so this request carries none of the common fields.
        return apiService.getCompanySize();
    }

    /**
     * Long-rent desk order detail.
     */
    public Observable getOrderDetail(String orderId) {
        Map<String,String> params = CommonParams.createCommonParams();
        // The order id string is sent as orderId exactly as it is passed in.
        params.put("orderId", orderId);
        return apiService.getLeaseOrderDetail(params);
    }

    /**
     * Pays the given cycle of a long-rent desk order with the given pay way and amount.
     */
    public Observable createPayRequest(int orderId, int payWay, int cycleId, BigDecimal amount) {
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("orderId", String.valueOf(orderId));
        params.put("payWay", String.valueOf(payWay));
        params.put("cycleId", String.valueOf(cycleId));
        // String.valueOf uses BigDecimal.toString, which keeps the scale, so 12.50 is sent as
        // 12.50. A null amount becomes the text null.
        params.put("amount", String.valueOf(amount));
        return apiService.payLeaseOrder(params);
    }
}
