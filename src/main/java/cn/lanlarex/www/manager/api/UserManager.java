package cn.lanlarex.www.manager.api;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import java.util.Map;

import e.e_2;

/**
 * Singleton forwarding to UserApi. Some methods add the common parameters; others send the
 * caller's map untouched.
 */
public class UserManager {
    /**
     * volatile keeps the double-checked lock in getInstance from handing out a partly built
     * instance.
     */
    private static volatile UserManager instance;
    private UserApi api = RetrofitManager.getInstance().retrofit.create(UserApi.class);

    private UserManager() {}

    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    /**
     * The argument is the whole query map. No common parameters are added here, so the caller must
     * include them.
     */
    public e_2 deleteNotice(Map<String, String> noticeIds) {
        return api.deleteNotice(noticeIds);
    }

    public e_2 getUserTags(String type) {
        Map<String, String> params = CommonParams.createCommonParams();
        // type must not be null, since Retrofit rejects null query map values.
        params.put("type", type);
        return this.api.getUserTags(params);
    }

    public e_2 validateSelfTag(String tagName, String tagType) {
        Map<String, String> params = CommonParams.createCommonParams();
        // tagName and tagType must be non-null, for the same query map reason.
        params.put("tagName", tagName);
        params.put("tagType", tagType);
        return this.api.validateSelfTag(params);
    }

    public e_2 getPlaceOrderList(int pageNo) {
        return this.api.getPlaceOrderList(pageNo);
    }

    public e_2 getFollowedUsers(int pageNo, int userId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNo));
        // A userId of zero or below leaves the parameter out; only positive ids are sent.
        if (userId > 0) {
            params.put("userId", String.valueOf(userId));
        }
        return this.api.getFollowedUsers(params);
    }

    public e_2 getUShowTypeList() {
        Map<String, String> params = CommonParams.createCommonParams();
        return this.api.getUShowTypeList(params);
    }

    /**
     * Sent as-is with no common parameters added, like deleteNotice, filterUsers and
     * getAllEnterUsers.
     */
    public e_2 getUserCenter(Map<String, String> params) {
        return this.api.getUserCenter(params);
    }

    public e_2 getCompanyCoupons(int pageNo) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNo));
        // Coupon lists here are fixed at 10 items per page.
        params.put("pageSize", "10");
        return this.api.getCompanyCoupons(params);
    }

    public e_2 getUserFans(int pageNo, int userId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNo));
        // Same rule as getFollowedUsers: only a positive userId is sent.
        if (userId > 0) {
            params.put("userId", String.valueOf(userId));
        }
        return this.api.getUserFans(params);
    }

    public e_2 showCouponTips() {
        return this.api.showCouponTips(CommonParams.createCommonParams());
    }

    public e_2 filterUsers(Map<String, String> params) {
        return this.api.filterUsers(params);
    }

    public e_2 getPersonalCoupons(int pageNo, int flag) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("flag", String.valueOf(flag));
        params.put("currentPageNo", String.valueOf(pageNo));
        params.put("pageSize", "10");
        return this.api.getPersonalCoupons(params);
    }

    public e_2 checkCouldCancellation() {
        return this.api.checkCouldCancellation();
    }

    public e_2 getAllEnterUsers(Map<String, String> params) {
        return this.api.getAllEnterUsers(params);
    }

    public e_2 getDialogBannerList() {
        return this.api.getDialogBannerList();
    }

    public e_2 getAccessToken() {
        return this.api.getAccessToken();
    }
}
