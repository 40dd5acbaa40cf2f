package cn.lanlarex.www.usercenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the request of {@link SuggestFeedbackActivity}: 1 the feedback request answered.
 */
class SuggestFeedbackHandler extends Handler {

    private final SuggestFeedbackActivity activity;

    SuggestFeedbackHandler(SuggestFeedbackActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.handleResult();
        }
    }
}
