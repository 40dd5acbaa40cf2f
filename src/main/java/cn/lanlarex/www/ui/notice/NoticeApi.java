/*
 * Wraps a Retrofit service for the notice and message endpoints behind a lazily created singleton.
 * Each public method starts from the map returned by CommonParams.createCommonParams(), adds its
 * own fields, and returns the service's Rx Observable without subscribing to it, so the caller
 * decides when the request runs.
 */
package cn.lanlarex.www.ui.notice;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.ui.model.intact.MsgUnreadResult;

import rx.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class NoticeApi {

    /**
     * Marked volatile so the double-checked locking in getInstance gives other threads a fully
     * constructed instance.
     */
    private volatile static NoticeApi instance;
    private NoticeService service;

    private NoticeApi() {
        // The service is built from the shared RetrofitManager's Retrofit, so the base URL comes
        // from there.
        service = RetrofitManager.getInstance().retrofit.create(NoticeService.class);
    }

    public static NoticeApi getInstance() {
        if (instance == null) {
            synchronized (NoticeApi.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each creating an instance.
                if (instance == null) {
                    instance = new NoticeApi();
                }
            }
        }
        return instance;
    }

    public Observable getMessageIndex() {
        return getMessageIndex(false);
    }

    public Observable getMessageIndex(boolean isShowErrorToast) {
        Map<String, String> stringMap = CommonParams.createCommonParams();
        // Both service methods call the same index endpoint. True selects the typed
        // MsgUnreadResult variant and false the raw String variant; no toast logic runs here.
        return isShowErrorToast ? service.getUnreadMessageIndex(stringMap) : service.getMessageIndex(stringMap);
    }

    public Observable getMessageList(int msgType, int currentPageNo) {
        Map<String, String> stringMap = CommonParams.createCommonParams();
        stringMap.put("type", String.valueOf(msgType));
        stringMap.put("currentPageNo", String.valueOf(currentPageNo));
        // Page size is fixed at 10, and currentPageNo is passed through unchanged.
        stringMap.put("pageSize", String.valueOf(10));

        return service.getMessageList(stringMap);
    }

    public Observable getNoticeList(int currentPageNo) {
        Map<String, String> stringMap = CommonParams.createCommonParams();
        stringMap.put("currentPageNo", String.valueOf(currentPageNo));
        stringMap.put("pageSize", String.valueOf(10));

        return service.getNoticeList(stringMap);
    }

    public Observable saveEvaluate(int id, int isDeal, int evaluateScore, String evaluateMessage) {
        Map<String, String> stringMap = CommonParams.createCommonParams();
        stringMap.put("id", String.valueOf(id));
        stringMap.put("isDeal", String.valueOf(isDeal));
        stringMap.put("evaluateScore", String.valueOf(evaluateScore));
        // saveEvaluate is a form POST, so these entries are sent as form fields rather than query
        // parameters.
        stringMap.put("evaluateMessage", evaluateMessage);

        return service.saveEvaluate(stringMap);
    }


    interface NoticeService {

        //获取未读消息列表
        @GET("v4/notice/message/index")
        Observable<String> getMessageIndex(@QueryMap Map<String, String> params);

        @GET("v4/notice/message/index")
        Observable<MsgUnreadResult> getUnreadMessageIndex(@QueryMap Map<String, String> params);

        //获取消息列表
        @GET("v4/notice/message/list")
        Observable<String> getMessageList(@QueryMap Map<String, String> params);

        //获取消息列表
        @GET("v4/notice/list")
        Observable<String> getNoticeList(@QueryMap Map<String, String> params);

        //评价
        @FormUrlEncoded
        @POST("feedback/saveEvaluate")
        Observable<String> saveEvaluate(@FieldMap Map<String, String> params);
    }

}
