/*
 * Lazily created singleton that turns typed arguments into parameter maps and sends them through a
 * FeedApi proxy built from RetrofitManager's Retrofit instance. Most methods start from
 * CommonParams.createCommonParams(), add their own keys and return the FeedApi Observable without
 * subscribing, so nothing is sent until the caller subscribes. postNews, getCommentList,
 * addComment and deleteComment pass the caller's map through as it is, and no common parameters
 * are added to it.
 */
package com.brarevio.community.feed;

import android.text.TextUtils;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import rx.Observable;

import java.util.Map;

public class FeedManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile FeedManager instance;

    public static FeedManager getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (FeedManager.class) {
                if (instance == null) {
                    instance = new FeedManager();
                }
            }
        }
        return instance;
    }

    private FeedManager() {
        // The proxy is created once, from whatever Retrofit instance RetrofitManager holds at the
        // first getInstance call.
        api = RetrofitManager.getInstance().retrofit.create(FeedApi.class);
    }

    private FeedApi api;

    public Observable<String> postNews(Map<String, String> param) {
        // infoType must be present and numeric, because Integer.valueOf throws
        // NumberFormatException on null or on text such as "a". Example: "9" goes to getLawNews,
        // while "2" falls through to the default postNews.
        switch (Integer.valueOf(param.get("infoType"))) {
            case 1:
                return api.getFreshNews(param);
            case 9:
                return api.getLawNews(param);
            case 4:
                return api.getJobNews(param);
            case 5:
                return api.getServerNews(param);
            default:
                return api.postNews(param);
        }
    }

    /**
     * A null or empty infoType is left out of the query. Page numbers and sizes are sent as
     * decimal strings, so pageNo 2 becomes "2".
     */
    public Observable getFeedListByType(String type, String infoType, int pageNo, int pageSize) {
        Map<String, String> param = CommonParams.createCommonParams();
        param.put("type", type);
        if (!TextUtils.isEmpty(infoType)) {
            param.put("infoType", infoType);
        }
        param.put("currentPageNo", String.valueOf(pageNo));
        param.put("pageSize", String.valueOf(pageSize));
        return api.getNewsList(param);
    }

    /**
     * Sends the same request as getFeedListByType with type "1" and no infoType.
     */
    public Observable getFeedList(int pageNo, int pageSize) {
        Map<String, String> param = CommonParams.createCommonParams();
        param.put("type", "1");
        param.put("currentPageNo", String.valueOf(pageNo));
        param.put("pageSize", String.valueOf(pageSize));
        return api.getNewsList(param);
    }

    public Observable getRecruitFeeds(int postRecruitType, int pageNo) {
        Map<String, String> param = CommonParams.createCommonParams();
        // A postRecruitType of 0 leaves the key out entirely, and the page size is fixed at 10.
        if (postRecruitType != 0) {
            param.put("postRecruitType", String.valueOf(postRecruitType));
        }
        param.put("currentPageNo", String.valueOf(pageNo));
        param.put("pageSize", "10");
        return api.getRecruitList(param);
    }

    /**
     * Defaults likeType to 1.
     */
    public Observable likeFeed(String postId, String isLike) {
        return likeFeedWithType(postId, isLike, 1);
    }

    public Observable likeFeedWithType(String postId, String isLike, int likeType) {
        Map<String, String> param = CommonParams.createCommonParams();
        param.put("likeType", String.valueOf(likeType));
        // postId and isLike go into the URL path, so only likeType and the common parameters are
        // query values.
        return api.likePost(postId, isLike, param);
    }

    public Observable getNewsDetail(int id) {
        Map<String, String> param = CommonParams.createCommonParams();
        return api.getNewsDetail(id, param);
    }

    public Observable reportFeed(int postId, String reportContent) {
        Map<String, String> param = CommonParams.createCommonParams();
        param.put("postId", String.valueOf(postId));
        param.put("reportContent", reportContent);
        return api.reportPost(param);
    }

    public Observable getCommentList(Map<String, String> param) {
        return api.getComments(param);
    }

    public Observable addComment(Map<String, String> params) {
        return api.postComment(params);
    }

    public Observable blockUser(int userId) {
        Map<String, String> param = CommonParams.createCommonParams();
        param.put("toUserId", String.valueOf(userId));
        return api.addBlacklist(param);
    }

    /**
     * The key here is "id", while setFeedTop sends the same kind of value as "postId".
     */
    public Observable deleteFeed(int id) {
        Map<String, String> param = CommonParams.createCommonParams();
        param.put("id", String.valueOf(id));
        return api.deleteNews(param);
    }

    public Observable setFeedTop(int id, int top) {
        Map<String, String> param = CommonParams.createCommonParams();
        param.put("postId", String.valueOf(id));
        param.put("top", String.valueOf(top));
        return api.setNewsTop(param);
    }

    /**
     * This and postNews are the only methods typed Observable<String>; the others return a raw
     * Observable whose items are still the String bodies.
     */
    public Observable<String> getMyOfficialList() {
        Map<String, String> param = CommonParams.createCommonParams();
        return api.getOfficialList(param);
    }

    public Observable deleteComment(Map<String, String> params) {
        return api.deleteComment(params);
    }

    public Observable getPostLabel(int infoType) {
        Map<String, String> param = CommonParams.createCommonParams();
        param.put("infoType", String.valueOf(infoType));
        return api.getPostLabel(param);
    }

    public Observable getUserCompanys(int infoType) {
        Map<String, String> param = CommonParams.createCommonParams();
        param.put("infoType", String.valueOf(infoType));
        return api.getUserCompanys(param);
    }

    public Observable getNewReport() {
        Map<String, String> param = CommonParams.createCommonParams();
        return api.getNewReport(param);
    }

    public Observable getHotRecommend() {
        Map<String, String> param = CommonParams.createCommonParams();
        return api.getHotRecommend(param);
    }

    /**
     * The page size is fixed at 10, as in getRecruitFeeds.
     */
    public Observable getUserDynamic(int pageNo) {
        Map<String, String> param = CommonParams.createCommonParams();
        param.put("currentPageNo", String.valueOf(pageNo));
        param.put("pageSize", String.valueOf(10));
        return api.fetchUserDynamic(param);
    }

    public Observable getCompanyBanners() {
        Map<String, String> param = CommonParams.createCommonParams();
        return api.getCompanyBanners(param);
    }

    public Observable getFeedBanners() {
        Map<String, String> param = CommonParams.createCommonParams();
        return api.getFeedBanners(param);
    }

    /**
     * Only the page number is added, and unlike the other paged calls no pageSize is sent;
     * getNewsListPage does the same.
     */
    public Observable getLegalNews(int pageNo) {
        Map<String, String> param = CommonParams.createCommonParams();
        param.put("currentPageNo", String.valueOf(pageNo));
        return api.getLegalNews(param);
    }
    public Observable getNewsListPage(int pageNo) {
        Map<String, String> param = CommonParams.createCommonParams();
        param.put("currentPageNo", String.valueOf(pageNo));
        return api.getNewsListPage(param);
    }

}
