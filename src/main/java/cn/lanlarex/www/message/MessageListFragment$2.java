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
     * A failure posts an empty page, so the refresh ends and a list left without rows shows the
     * no-data view.
     */
    public void onFailure(Exception exception) {
        fragment.messageResults = null;
        fragment.handler.obtainMessage(1).sendToTarget();
    }

    public void onSuccess(String s) {
        fragment.messageResults = (new Gson()).fromJson(s, MessageResults.class);
        fragment.handler.obtainMessage(1).sendToTarget();
    }
}
