/*
 * Handles the delete-message reply: success parses it into deleteResult and posts message 2.
 * Failure does nothing, so no toast appears and the row that onDeleteClick removed stays removed.
 */
package cn.lanlarex.www.message;

import cn.lanlarex.www.model.ReturnValue;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;

class MessageListFragment$3 implements ResponseCallback {
    final MessageListFragment fragment;

    MessageListFragment$3(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    public void onFailure(Exception exception) {
    }

    public void onSuccess(String s) {
        fragment.deleteResult = (new Gson()).fromJson(s, ReturnValue.class);
        fragment.handler.obtainMessage(2).sendToTarget();
    }
}
