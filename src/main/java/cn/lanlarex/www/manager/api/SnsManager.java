/*
 * Wraps SnsApi in a lazily created singleton that turns circle ids, paging and flags into query
 * maps for the social endpoints, returning each call's Observable unsubscribed. The query methods
 * start from a fresh CommonParams map. publishNews instead forwards the caller's map, which is
 * form-encoded into the POST body.
 */
package cn.lanlarex.www.manager.api;

import java.util.Map;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;
import rx.Observable;

public class SnsManager {
    /**
     * Volatile so the double-checked locking in getInstance shows other threads a fully built
     * manager.
     */
    private static volatile SnsManager instance = null;
    private SnsApi apiService;

    public static SnsManager getInstance() {
        if (instance == null) {
            synchronized (SnsManager.class) {
                if (instance == null) instance = new SnsManager();
            }
        }
        return instance;
    }

    private SnsManager() {
        apiService = RetrofitManager.getInstance().retrofit.create(SnsApi.class);
    }

    /**
     * 获取我的联系人圈子
     *
     * @param pageNumber
     */
    public Observable<String> getMyGroups(int pageNumber) {
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNumber));
        return apiService.getMyGroups(params);
    }

    /**
     * 圈子群发邀请成员
     *
     * @param groupId  圈子id
     * @param memberId 员工ID
     * @param flag     邀请方式
     */
    public Observable<String> addGroupMember(int groupId, int memberId, int flag) {
        Map<String,String> params = CommonParams.createCommonParams();
        // groupId, memberId and flag are always sent as decimal strings; for example, group 5 and
        // member 9 give groupId=5 and memberId=9.
        params.put("groupId", String.valueOf(groupId));
        params.put("memberId", String.valueOf(memberId));
        params.put("flag", String.valueOf(flag));
        return apiService.addMemberByMass(params);
    }

    /**
     * 员工加入联系人圈子申请
     *
     * @param groupId 圈子id
     * @param flag
     */
    public Observable<String> addGroupMemberByUser(int groupId, int flag) {
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("groupId", String.valueOf(groupId));
        params.put("flag", String.valueOf(flag));
        return apiService.addMemberByUser(params);
    }

    public Observable<String> getMyOfficialList() {
        Map<String,String> params = CommonParams.createCommonParams();
        return apiService.getMyOfficialList(params);
    }

    /**
     * 创建消息
     *
     * @param params
     */
    public Observable<String> publishNews(Map<String, String> params) {
        // No common fields are added, so the caller's map is posted exactly as passed.
        return apiService.publishNews(params);
    }

    public Observable getUnreadNoticeCount() {
        Map<String,String> params = CommonParams.createCommonParams();
        // Carries only the common fields, and the count comes back as the raw String body.
        return apiService.getUnreadNoticeCount(params);
    }
}
