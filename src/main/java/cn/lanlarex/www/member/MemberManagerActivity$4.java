/*
 * Receives the member-level update reply: success parses the JSON into updateResult and posts
 * message 2, while failure posts message 4 without touching updateResult, which keeps whatever
 * value it last held.
 */
package cn.lanlarex.www.member;

import cn.lanlarex.www.model.ReturnValue;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;

class MemberManagerActivity$4 implements ResponseCallback {
    final MemberManagerActivity activity;

    MemberManagerActivity$4(MemberManagerActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Exception exception) {
        activity.handler.obtainMessage(4).sendToTarget();
    }

    public void onSuccess(String s) {
        activity.updateResult = (new Gson()).fromJson(s, ReturnValue.class);
        activity.handler.obtainMessage(2).sendToTarget();
    }
}
