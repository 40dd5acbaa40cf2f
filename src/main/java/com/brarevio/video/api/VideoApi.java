/*
 * Builds and sends the video module's network requests through one shared Retrofit service. Each
 * public method starts from the map returned by CommonParams.createCommonParams() and adds its own
 * keys as strings. It then passes the map to a VideoService method, which sends it as the query
 * string of a GET request. Results come back as Observable<String>, and callers subscribe to them,
 * as VideoActions and VideoPresenter do through BaseActivity.requestData.
 */
package com.brarevio.video.api;

import android.text.TextUtils;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import rx.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class VideoApi {
    /**
     * Volatile so that a thread that sees a non-null instance in the unlocked check also sees the
     * fully built object and its service field.
     */
    private static volatile VideoApi instance;
    private VideoService service;

    private VideoApi() {
        // The service is created once from the Retrofit object held by RetrofitManager, so that
        // object's base URL and converters apply to every path declared in VideoService.
        service = RetrofitManager.getInstance().retrofit.create(VideoService.class);
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building one.
     */
    public static VideoApi getInstance() {
        if (instance == null) {
            synchronized (VideoApi.class) {
                if (instance == null) {
                    instance = new VideoApi();
                }
            }
        }
        return instance;
    }

    public Observable<String> getNextVideos(int videoId) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("videoId", String.valueOf(videoId));
        return service.getNextVideos(map);
    }

    public Observable<String> getVideoById(int videoId, String noticeId) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("videoId", String.valueOf(videoId));
        // noticeId is optional, so null or empty leaves the key out instead of sending an empty
        // value.
        if (!TextUtils.isEmpty(noticeId)) {
            map.put("noticeId", noticeId);
        }
        return service.getVideoById(map);
    }

    public Observable<String> deleteVideo(int companyVideoId) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("companyVideoId", String.valueOf(companyVideoId));
        return service.deleteVideo(map);
    }

    public Observable<String> likeVideo(int videoId) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("videoId", String.valueOf(videoId));
        return service.likeVideo(map);
    }

    public Observable<String> shareVideo(int videoId) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("videoId", String.valueOf(videoId));
        return service.shareVideo(map);
    }

    public Observable<String> addComment(int videoId, String content, int replyId, String userIds) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("videoId", String.valueOf(videoId));
        // A replyId of 0 is treated as having no reply target, so the key is left out.
        if (replyId != 0) {
            map.put("replyId", String.valueOf(replyId));
        }
        if (!TextUtils.isEmpty(userIds)) {
            map.put("userIds",userIds);
        }
        // The comment text is sent under the key "context".
        map.put("context", content);
        return postComment(map);
    }

    /**
     * Sends the map as given, so a caller that builds its own map must add the common parameters
     * itself, as addComment does.
     */
    public Observable<String> postComment(Map<String, String> map) {
        return service.commentVideo(map);
    }

    public Observable<String> getCommentsPage(int videoId, int pageNo) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("videoId", String.valueOf(videoId));
        map.put("pageNo", String.valueOf(pageNo));
        return service.getCommentsPage(map);
    }

    /**
     * flag is passed through unchanged; VideoActions.likeReply supplies the reply's current
     * isLiked value.
     */
    public Observable<String> likeComment(int commentId, int flag) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("commentId", String.valueOf(commentId));
        map.put("flag", String.valueOf(flag));
        return service.commentLike(map);
    }

    public Observable<String> followCompany(int companyId) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("companyId", String.valueOf(companyId));
        return service.follow(map);
    }

    public Observable<String> deleteComment(int commentId) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("commentId", String.valueOf(commentId));
        return service.delComment(map);
    }


    interface VideoService {

        @GET("companyVideo/getNextVideos")
        Observable<String> getNextVideos(@QueryMap Map<String, String> params);

        @GET("companyVideo/getVideoById")
        Observable<String> getVideoById(@QueryMap Map<String, String> params);

        @GET("companyVideo/deleteVideo")
        Observable<String> deleteVideo(@QueryMap Map<String, String> params);

        @GET("companyVideo/likeVideo")
        Observable<String> likeVideo(@QueryMap Map<String, String> params);

        @GET("companyVideo/shareVideo")
        Observable<String> shareVideo(@QueryMap Map<String, String> params);

        @GET("companyVideo/commentVideo")
        Observable<String> commentVideo(@QueryMap Map<String, String> params);

        @GET("companyVideo/getCommentsPage")
        Observable<String> getCommentsPage(@QueryMap Map<String, String> params);

        @GET("companyVideo/commentLike")
        Observable<String> commentLike(@QueryMap Map<String, String> params);

        @GET("market/follow")
        Observable<String> follow(@QueryMap Map<String, String> params);

        @GET("companyVideo/delComment")
        Observable<String> delComment(@QueryMap Map<String, String> params);
    }
}
