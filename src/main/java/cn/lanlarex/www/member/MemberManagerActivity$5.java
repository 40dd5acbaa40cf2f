/*
 * Receives the delete-member reply: success stores the parsed ReturnValue in deleteResult and
 * posts message 3; failure first calls hideLoading to end the indicator that onDeleteClick
 * started, then posts message 4.
 */
package cn.lanlarex.www.member;

import cn.lanlarex.www.model.ReturnValue;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;

class MemberManagerActivity$5 implements ResponseCallback {
    final MemberManagerActivity activity;

    MemberManagerActivity$5(MemberManagerActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Exception exception) {
        activity.hideLoading();
        activity.handler.obtainMessage(4).sendToTarget();
    }

    public void onSuccess(String s) {
        activity.deleteResult = (new Gson()).fromJson(s, ReturnValue.class);
        activity.handler.obtainMessage(3).sendToTarget();
    }
}
