/*
 * Builds request parameters for activity ticket orders and sends them through a Retrofit proxy of
 * ActivityTicketApi, returning the untyped Observable without subscribing. A single lazily created
 * instance holds the proxy. The three query methods start from a fresh CommonParams map and add
 * their own keys. The confirm, submit and cancel calls forward the caller's map unchanged.
 */
package cn.lanlarex.www.manager.api;

import java.util.Map;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;
import rx.Observable;

public class ActivityManager2 {

    private String tag = "ActivitesManager";
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    private static volatile ActivityManager2 instance=null;

    public static ActivityManager2 getInstance(){
        if(instance == null){
            synchronized (ActivityManager2.class){
                if(instance == null){
                    instance = new ActivityManager2();
                }
            }
        }
        return instance;
    }
    private ActivityTicketApi apiService;
    private ActivityManager2() {
        apiService = RetrofitManager.getInstance().retrofit.create(ActivityTicketApi.class);
    }

    /**
     * 获取活动订单列表
     * @param status 为-1时不按状态筛选
     * @param pageNo
     */
    public Observable getActivityList(int status, int pageNo){

        Map<String,String> params = CommonParams.createCommonParams();
        // A status of -1 leaves searchStatus out; status 2 on page 1 sends searchStatus=2 and
        // currentPageNo=1.
        if(status!=-1)
            params.put("searchStatus",String.valueOf(status));
        params.put("currentPageNo", String.valueOf(pageNo));
        return apiService.getList(params);
    }

    /**
     * 获取门票订单状态
     * @param activityEnrollId
     */
    public Observable getEnrollOrder(String activityEnrollId){
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("activityEnrollId",activityEnrollId);
        return apiService.getActivityOrderById(params);
    }
    /**
     * 根据订单id获取活动订单
     * @param orderNo
     */
    public Observable getActivityOrder(String orderNo){
        Map<String,String> params = CommonParams.createCommonParams();
        params.put("orderId",orderNo);
        return apiService.getActivityOrder(params);
    }

    /**
     * No CommonParams are added here, so the caller's map is sent exactly as it is passed in.
     */
    public Observable confirmTickets(Map<String, String> params) {
        return apiService.confirmTickets(params);
    }

    public Observable submitTickets(Map<String, String> params) {
        return apiService.submitTickets(params);
    }

    public Observable cancelTickets(Map<String, String> params) {
        return apiService.cancel(params);
    }
}
