/*
 * Sends the group feature's requests through a Retrofit service built from the app's shared
 * Retrofit instance. Each public method starts from CommonParams.createCommonParams(), adds its
 * own keys as strings and returns the service's Observable. Nothing is sent until the caller
 * subscribes, and the raw String response is left to the caller to parse. Member id lists are
 * turned into one comma-separated value by joinIds. Every endpoint takes its parameters through
 * @QueryMap, including the two POST calls, and likePost also puts two values in the URL path.
 */
package com.brarevio.community.group;

import android.text.TextUtils;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import rx.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * API client for group related endpoints.
 *
 * Uses Retrofit to request group list, detail and basic data.
 */
public class GroupApiManager {

    /**
     * Retrofit builds this from GroupService; its relative paths resolve against the shared
     * Retrofit instance's base URL.
     */
    private GroupService service;

    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile GroupApiManager sInstance;

    private GroupApiManager() {
        service = RetrofitManager.getInstance().retrofit.create(GroupService.class);
    }

    /**
     * Return singleton object this class
     *
     * @return GroupApiManager
     */
    public static GroupApiManager getInstance() {
        // The first check skips locking once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building one.
        if (sInstance == null) {
            synchronized (GroupApiManager.class) {
                if (sInstance == null) {
                    sInstance = new GroupApiManager();
                }
            }
        }

        return sInstance;
    }


    /**
     * Joins ids with commas and removes the trailing one; for example, ["3", "7"] gives "3,7," and
     * then "3,7". A null or empty list gives an empty string, which is still sent as the parameter
     * value.
     */
    private String joinIds(List<String> ids) {
        if (ids == null || ids.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (String s : ids) {
            sb.append(s).append(",");
        }
        sb.deleteCharAt(sb.lastIndexOf(","));
        return sb.toString();
    }

    /**
     * Creates a group through sns/addPostGroup; isVisible goes out as its decimal text and
     * memberIds as the comma-joined list, which is empty when no members are given.
     */
    public Observable<String> createGroup(String groupName, int isVisible, List<String> memberIds) {
        String ids = joinIds(memberIds);
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("groupName", groupName);
        params.put("isVisible", String.valueOf(isVisible));
        params.put("memberIds", ids);
        return service.addPostGroup(params);
    }

    /**
     * Update group information
     */
    public Observable<String> updateGroup(int groupId, String groupName, String groupImage, String groupSummary) {
        Map<String, String> params = CommonParams.createCommonParams();
        // id is always sent, while each text field is added only when non-empty, so null or ""
        // leaves that field out of the request; this endpoint names the group key id, where the
        // others use groupId.
        params.put("id", String.valueOf(groupId));
        if (!TextUtils.isEmpty(groupName))
            params.put("groupName", groupName);

        if (!TextUtils.isEmpty(groupImage))
            params.put("groupImage", groupImage);

        if (!TextUtils.isEmpty(groupSummary))
            params.put("groupSummary", groupSummary);

        return service.updateGroup(params);
    }

    /**
     * Delete group by id
     *
     * @param groupId Group id.
     */
    public Observable<String> deleteGroup(int groupId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("groupId", String.valueOf(groupId));
        return service.deleteGroup(params);
    }

    /**
     *
     * @param currentPageNo The number of page.
     */
    public Observable<String> getGroupList(int currentPageNo) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(currentPageNo));
        return service.listGroups(params);
    }

    /**
     * get my group list
     */
    public Observable<String> getMyGroupList(int currentPageNo) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(currentPageNo));
        // Same parameters as getGroupList, but sent to sns/myGroupList.
        return service.listMyGroups(params);
    }

    /**
     * Update the flag of a group member
     */
    public Observable<String> updateMemberFlag(int groupId, int memberId, int flag) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("groupId", String.valueOf(groupId));
        params.put("memberId", String.valueOf(memberId));
        params.put("flag", String.valueOf(flag));
        // Sent to sns/addMemberByMass with groupId, memberId and flag; the flag value is passed
        // through as given.
        return service.addMembersByMass(params);
    }

    /**
     * Accept an application for joining the group
     *
     * @param groupId      current group id
     * @param acceptUserId applicant id
     * @param flag         flag value
     */
    public Observable<String> acceptMemberApply(int groupId, int acceptUserId, int flag) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("groupId", String.valueOf(groupId));
        params.put("acceptUserId", String.valueOf(acceptUserId));
        params.put("flag", String.valueOf(flag));
        // Goes to sns/updMemberByGroupMass and names the user acceptUserId rather than memberId.
        return service.updateMembersByMass(params);
    }

    /**
     * get group member list
     */
    public Observable<String> getGroupMembers(int pageNo, int groupId) {
        Map<String, String> params = CommonParams.createCommonParams();
        // The member, fan and pending-applicant lists send the same two keys, currentPageNo and
        // groupId, and differ only in endpoint.
        params.put("currentPageNo", String.valueOf(pageNo));
        params.put("groupId", String.valueOf(groupId));
        return service.getGroupMembers(params);
    }

    /**
     * get group fans list
     */
    public Observable<String> getGroupFans(int pageNo, int groupId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNo));
        params.put("groupId", String.valueOf(groupId));
        return service.getGroupFans(params);
    }

    /**
     * Get group pending application personnel list
     */
    public Observable<String> getGroupApplyMembers(int pageNo, int groupId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("currentPageNo", String.valueOf(pageNo));
        params.put("groupId", String.valueOf(groupId));
        return service.getGroupApplyMembers(params);
    }

    /**
     * Quit group
     */
    public Observable<String> quitGroup(int groupId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("groupId", String.valueOf(groupId));
        return service.quitGroupByMember(params);
    }

    /**
     * Add members to group.
     */
    public Observable<String> addMemberList(int groupId, List<String> list) {
        String ids = joinIds(list);
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("groupId", String.valueOf(groupId));
        // Joined by joinIds, so a null or empty list sends an empty memberIds value.
        params.put("memberIds", ids);
        return service.addMemberListByMass(params);
    }

    /**
     * Get group details
     */
    public Observable<String> getPostGroupDetail(int groupId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("groupId", String.valueOf(groupId));
        return service.getPostGroupDetail(params);
    }

    /**
     * join group
     */
    public Observable<String> applyJoinGroup(int groupId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("groupId", String.valueOf(groupId));
        return service.applyJoinGroup(params);
    }

    /**
     * Get group news
     */
    public Observable<String> getGroupNews(int groupId, int currentPageNo) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("groupId", String.valueOf(groupId));
        params.put("currentPageNo", String.valueOf(currentPageNo));
        return service.getGroupNews(params);
    }


    /**
     *
     * @param groupId
     *         group id
     * @param isInGroup
     *         group membership filter
     * @param keywords
     *         Search for staff name information
     * @param currentPageNo
     *         current page number
     */
    public Observable<String> filterGroupUsers(int groupId, int isInGroup, String keywords, int currentPageNo) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("groupId", String.valueOf(groupId));
        params.put("currentPageNo", String.valueOf(currentPageNo));
        params.put("isInGroup", String.valueOf(isInGroup));
        // The search text goes out under the key realname, and isInGroup is sent as its decimal
        // text.
        params.put("realname", keywords);
        return service.filterGroupUsers(params);
    }


    /**
     * Like a post
     */
    public Observable likePost(String postId, String isLike, int type) {
        // Only likeType travels as a query parameter; postId and isLike fill the two path segments
        // of the POST URL.
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("likeType", String.valueOf(type));
        return service.likePost(postId, isLike, params);
    }

    /**
     * Like a post
     */
    public Observable likePost(String postId, String isLike) {
        // Defaults likeType to 1.
        return likePost(postId, isLike, 1);
    }

    /**
     * Filter users
     */
    public Observable filterUsers(Map<String, String> params) {
        // Sends the caller's map unchanged, and no common parameters are added here, so any that
        // are needed must already be in it.
        return service.filterUsers(params);
    }

    /**
     *
     * @param groupId
     *         group id
     * @param flag
     *         follow flag
     */
    public Observable setGroupFollow(int groupId, int flag) {
        // Goes to sns/followed as a POST whose parameters still travel in the query string.
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("groupId", String.valueOf(groupId));
        params.put("flag", String.valueOf(flag));
        return service.setGroupFollow(params);
    }

    /**
     * Every method returns the response body as an Observable of String, so the Retrofit instance
     * needs a converter that yields String.
     */
    interface GroupService {

        /**
         * Create a group
         */
        @GET("sns/addPostGroup")
        Observable<String> addPostGroup(@QueryMap Map<String, String> params);

        /**
         * Used by getGroupList.
         */
        @GET("sns/groupList")
        Observable<String> listGroups(@QueryMap Map<String, String> params);

        /**
         * Used by updateGroup; optional fields are absent from the map when empty.
         */
        @GET("sns/updGroup")
        Observable<String> updateGroup(@QueryMap Map<String, String> params);

        /**
         * Used by deleteGroup with a single groupId parameter.
         */
        @GET("sns/delGroup")
        Observable<String> deleteGroup(@QueryMap Map<String, String> params);


        /**
         * Used by getMyGroupList.
         */
        @GET("sns/myGroupList")
        Observable<String> listMyGroups(@QueryMap Map<String, String> params);


        /**
         * Called by updateMemberFlag.
         */
        @GET("sns/addMemberByMass")
        Observable<String> addMembersByMass(@QueryMap Map<String, String> params);

        /**
         * Called by acceptMemberApply.
         */
        @GET("sns/updMemberByGroupMass")
        Observable<String> updateMembersByMass(@QueryMap Map<String, String> params);

        /**
         * get group member list
         */
        @GET("sns/getGroupMemberList")
        Observable<String> getGroupMembers(@QueryMap Map<String, String> params);


        /**
         * get group fans list
         */
        @GET("sns/getGroupFansList")
        Observable<String> getGroupFans(@QueryMap Map<String, String> params);

        /**
         * Get group pending application personnel list
         */
        @GET("sns/groupApplyMemberList")
        Observable<String> getGroupApplyMembers(@QueryMap Map<String, String> params);

        /**
         * quit group
         */
        @GET("sns/quitGroupByMember")
        Observable<String> quitGroupByMember(@QueryMap Map<String, String> params);


        /**
         * invite user into groups
         */
        @GET("sns/addMemberListByMass")
        Observable<String> addMemberListByMass(@QueryMap Map<String, String> params);

        /**
         * Get group details
         */
        @GET("sns/getPostGroupDetail")
        Observable<String> getPostGroupDetail(@QueryMap Map<String, String> params);

        /**
         * apply join group
         */
        @GET("sns/applyJoinGroupByMember")
        Observable<String> applyJoinGroup(@QueryMap Map<String, String> params);

        /**
         * group news
         */
        @GET("sns/news/group")
        Observable<String> getGroupNews(@QueryMap Map<String, String> params);

        /**
         * filter group users by name
         */
        @GET("user/filterUserInGroupNew")
        Observable<String> filterGroupUsers(@QueryMap Map<String, String> params);

        /**
         * like post
         */
        @POST("aggregation/app/sns/like/{postId}/{isLike}")
        Observable<String> likePost(@Path("postId") String postId, @Path("isLike") String isLike, @QueryMap Map<String, String> params);


        /**
         * filter Users
         */
        @GET("user/filterUser")
        Observable<String> filterUsers(@QueryMap Map<String, String> params);

        /**
         * follow a group
         */
        @POST("sns/followed")
        Observable<String> setGroupFollow(@QueryMap Map<String, String> params);

    }


}
