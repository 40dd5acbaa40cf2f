/*
 * Receives the member-list reply: on success the JSON is parsed with Gson into memberListResults
 * before message 1 is posted, so the field is already set when the message is handled; any failure
 * posts message 5 instead.
 */
package cn.lanlarex.www.member;

import cn.lanlarex.www.model.MemberListResults;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;

class MemberManagerActivity$3 implements ResponseCallback {
    final MemberManagerActivity activity;

    MemberManagerActivity$3(MemberManagerActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Exception exception) {
        activity.handler.obtainMessage(5).sendToTarget();
    }

    public void onSuccess(String s) {
        activity.memberListResults = (new Gson()).fromJson(s, MemberListResults.class);
        activity.handler.obtainMessage(1).sendToTarget();
    }
}
