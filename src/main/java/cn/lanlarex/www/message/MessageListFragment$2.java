package cn.lanlarex.www.message;

import cn.lanlarex.www.model.MessageResults;
import cn.lanlarex.www.service.ResponseCallback;

import com.google.gson.Gson;

class MessageListFragment$2 implements ResponseCallback {
    final MessageListFragment fragment;

    MessageListFragment$2(MessageListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Failures post nothing, so messageResults and the shown list keep their previous state.
     */
    public void onFailure(Exception exception) {
    }

    public void onSuccess(String s) {
        fragment.messageResults = (new Gson()).fromJson(s, MessageResults.class);
        fragment.handler.obtainMessage(1).sendToTarget();
    }
}
