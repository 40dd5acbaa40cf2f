/*
 * Exposes a single shared wrapper over UserApi that builds the parameters for each user call. Many
 * methods start from CommonParams.createCommonParams() and add paging or filter keys. The rest
 * pass a caller's map straight through, or call with no parameters at all, so their requests
 * contain only what the caller supplied. The returned Observables send nothing until they are
 * subscribed.
 */
package cn.lanlarex.www.manager.api;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import java.util.Map;

import rx.Observable;

public class UserManager {
    /**
     * volatile lets other threads see a fully constructed instance under the double-checked
     * locking below.
     */
    private static volatile UserManager instance;
    private UserApi api = RetrofitManager.getInstance().retrofit.create(UserApi.class);

    private UserManager() {}

    /**
     * The first null check avoids locking on every call; the second, inside the lock, keeps two
     * racing threads from creating separate instances.
     */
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
     * The map goes through unchanged, with no common fields added.
     */
    public Observable deleteNotice(Map<String, String> noticeIds) {
        return api.deleteNotice(noticeIds);
    }

    public Observable getUserTags(String type) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("type", type);
        return this.api.getUserTags(params);
    }

    public Observable validateSelfTag(String tagName, String tagType) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("tagName", tagName);
        params.put("tagType", tagType);
        return this.api.validateSelfTag(params);
    }

    public Observable getPlaceOrderList(int pageNo) {
        return this.api.getPlaceOrderList(pageNo);
    }

    /**
     * userId is sent only when positive; with 0 or a negative value the parameter is left out, so
     * the request is not scoped to a given user.
     */
    public Observable getFollowedUsers(int pageNo, int userId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNo));
        if (userId > 0) {
            params.put("userId", String.valueOf(userId));
        }
        return this.api.getFollowedUsers(params);
    }

    public Observable getUShowTypeList() {
        Map<String, String> params = CommonParams.createCommonParams();
        return this.api.getUShowTypeList(params);
    }

    /**
     * The caller's map is sent as the form body without common fields being added here.
     */
    public Observable getUserCenter(Map<String, String> params) {
        return this.api.getUserCenter(params);
    }

    /**
     * Page size is fixed at "10"; for example pageNo 3 sends currentPageNo=3 and pageSize=10.
     */
    public Observable getCompanyCoupons(int pageNo) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNo));
        params.put("pageSize", "10");
        return this.api.getCompanyCoupons(params);
    }

    /**
     * Same rule as getFollowedUsers: a userId of 0 or less is omitted from the request.
     */
    public Observable getUserFans(int pageNo, int userId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNo));
        if (userId > 0) {
            params.put("userId", String.valueOf(userId));
        }
        return this.api.getUserFans(params);
    }

    public Observable showCouponTips() {
        return this.api.showCouponTips(CommonParams.createCommonParams());
    }

    public Observable filterUsers(Map<String, String> params) {
        return this.api.filterUsers(params);
    }

    /**
     * flag is sent as a decimal string next to the paging fields, with pageSize fixed at 10.
     */
    public Observable getPersonalCoupons(int pageNo, int flag) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("flag", String.valueOf(flag));
        params.put("currentPageNo", String.valueOf(pageNo));
        params.put("pageSize", "10");
        return this.api.getPersonalCoupons(params);
    }

    public Observable checkCouldCancellation() {
        return this.api.checkCouldCancellation();
    }

    public Observable getAllEnterUsers(Map<String, String> params) {
        return this.api.getAllEnterUsers(params);
    }

    public Observable getDialogBannerList() {
        return this.api.getDialogBannerList();
    }

    public Observable getAccessToken() {
        return this.api.getAccessToken();
    }
}
