/*
 * Wraps a Retrofit service of GET endpoints for lesson detail, playback URL, likes, study
 * duration, play counts, comments, follows and the cart and payment check. A lazily created
 * singleton builds the service once from the Retrofit instance held by RetrofitManager. Most
 * wrappers start from the map returned by CommonParams.getParams(), add their own keys as strings
 * and return the service's Observable, which in RxJava sends nothing until subscribed.
 * getSubjectById and commentSubject pass the caller's map through unchanged, so the caller must
 * add any common parameters itself.
 */
package com.brarevio.musicplayer.cover;

import java.util.Map;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;
import rx.Observable;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * @描述 课程相关api
 */

public class LessonApi {

    private LessonService service;
    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread cannot
     * see a reference to an instance whose constructor has not finished.
     */
    private volatile static LessonApi instance;

    private LessonApi() {
        // Retrofit.create returns a proxy that turns each annotated LessonService method into an
        // HTTP call.
        service = RetrofitManager.getInstance().retrofit.create(LessonService.class);
    }

    public static LessonApi getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the outer check from each building an instance.
        if (instance == null) {
            synchronized (LessonApi.class) {
                if (instance == null) {
                    instance = new LessonApi();
                }
            }
        }
        return instance;
    }

    /**
     * 课程详情
     */
    public Observable getSubjectById(Map<String, String> subjectId) {
        // No common parameters are added here, unlike most other wrappers; the map goes out
        // exactly as given.
        return service.getSubjectById(subjectId);
    }

    /**
     * 获取lesson 播放url
     */
    public Observable getLessonUrl(int lessonId) {
        // Values are stored as strings because the @QueryMap declares String values; lessonId 42
        // is sent as lessonId=42.
        Map<String, String> map = CommonParams.getParams();
        map.put("lessonId", String.valueOf(lessonId));
        return service.getLessonUrl(map);
    }

    /**
     * 喜欢lesson
     */
    public Observable likeLesson(int lessonId, int isLike) {
        Map<String, String> map = CommonParams.getParams();
        map.put("lessonId", String.valueOf(lessonId));
        // isLike is sent as the given number; no range is checked here.
        map.put("isLike", String.valueOf(isLike));
        return service.likeLesson(map);
    }

    /**
     * lesson学习时长
     */
    public Observable updateDuration(int lessonId, int duration) {
        Map<String, String> map = CommonParams.getParams();
        map.put("lessonId", String.valueOf(lessonId));
        // duration is sent unchanged; its unit is whatever the caller passes.
        map.put("duration", String.valueOf(duration));
        return service.updateDuration(map);
    }

    /**
     * lesson播放次数
     */
    public Observable addPlayCount(int lessonId) {
        Map<String, String> map = CommonParams.getParams();
        map.put("lessonId", String.valueOf(lessonId));
        return service.addPlayCount(map);
    }

    /**
     * 添加评论
     */
    public Observable commentSubject(Map<String, String> subjectId) {
        return service.commentSubject(subjectId);
    }

    /**
     * lesson学完成
     */
    public Observable markFinished(int lessonId) {
        Map<String, String> map = CommonParams.getParams();
        map.put("lessonId", String.valueOf(lessonId));
        return service.markFinished(map);
    }

    /**
     * 获取评论列表
     */
    public Observable getCommentsPage(int subjectId, int pageNum) {
        Map<String, String> map = CommonParams.getParams();
        map.put("subjectId", String.valueOf(subjectId));
        // The page number is sent under the key pageNo, not pageNum.
        map.put("pageNo", String.valueOf(pageNum));
        return service.getCommentsPage(map);
    }

    /**
     * 删除评论
     */
    public Observable deleteComment(int commentId) {
        Map<String, String> map = CommonParams.getParams();
        map.put("commentId", String.valueOf(commentId));
        return service.deleteComment(map);
    }

    /**
     * 评论点赞
     */
    public Observable likeComment(int commentId, int flag) {
        Map<String, String> map = CommonParams.getParams();
        map.put("commentId", String.valueOf(commentId));
        map.put("flag", String.valueOf(flag));
        return service.likeComment(map);
    }

    /**
     * 关注公司
     */
    public Observable followCompany(int companyId) {
        Map<String, String> map = CommonParams.getParams();
        map.put("companyId", String.valueOf(companyId));
        return service.followCompany(map);
    }

    /**
     * 关注用户
     */
    public Observable followUser(String userId) {
        Map<String, String> map = CommonParams.getParams();
        // The id is already a string and is put as is; Retrofit rejects a null value in a
        // @QueryMap when the request is built.
        map.put("beFollowedUserId", userId);
        return service.followUser(map);
    }

    /**
     * 提交购物车
     */
    public Observable submitCart(int payWay) {
        Map<String, String> maps = CommonParams.getParams();
        maps.put("payWay", String.valueOf(payWay));
        // Only payWay varies between calls; addressId, isWorkstage and chanel are sent with the
        // same fixed values every time.
        maps.put("addressId", "0");
        maps.put("isWorkstage", "2");
        maps.put("chanel", "3");
        return service.submitCart(maps);
    }

    /**
     * 确认购物车
     */
    public Observable confirmCart() {
        Map<String, String> maps = CommonParams.getParams();
        maps.put("source", "3");
        return service.confirmCart(maps);
    }

    /**
     * 检测是否支付成功
     */
    public Observable checkPayStatus(String payNumber) {
        Map<String, String> maps = CommonParams.getParams();
        maps.put("payNumber", payNumber);
        return service.checkPayStatus(maps);
    }

    /**
     * Each path is resolved against the Retrofit base URL, and every parameter travels in the
     * query string, including those of state-changing calls such as delete, like, follow and cart
     * submit.
     */
    interface LessonService {
        @GET("subject/getSubjectByid")
        Observable<String> getSubjectById(@QueryMap Map<String, String> map);

        @GET("subject/getLessonUrl")
        Observable<String> getLessonUrl(@QueryMap Map<String, String> map);

        @GET("subject/likeLesson")
        Observable<String> likeLesson(@QueryMap Map<String, String> map);

        @GET("subject/updateDuration")
        Observable<String> updateDuration(@QueryMap Map<String, String> map);

        @GET("subject/addPlayCnt")
        Observable<String> addPlayCount(@QueryMap Map<String, String> map);

        @GET("subject/commentSubject")
        Observable<String> commentSubject(@QueryMap Map<String, String> map);

        @GET("subject/finished")
        Observable<String> markFinished(@QueryMap Map<String, String> map);

        @GET("subject/getCommentsPage")
        Observable<String> getCommentsPage(@QueryMap Map<String, String> map);

        @GET("subject/commentDel")
        Observable<String> deleteComment(@QueryMap Map<String, String> map);

        @GET("subject/commentLike")
        Observable<String> likeComment(@QueryMap Map<String, String> map);

        @GET("market/follow")
        Observable<String> followCompany(@QueryMap Map<String, String> map);

        @GET("aggregation/app/user/follow")
        Observable<String> followUser(@QueryMap Map<String, String> map);

        @GET("productPay/submitCart")
        Observable<String> submitCart(@QueryMap Map<String, String> maps);

        @GET("cart/sureCart")
        Observable<String> confirmCart(@QueryMap Map<String, String> maps);

        @GET("productPay/checkPayStatus")
        Observable<String> checkPayStatus(@QueryMap Map<String, String> maps);

    }
}
