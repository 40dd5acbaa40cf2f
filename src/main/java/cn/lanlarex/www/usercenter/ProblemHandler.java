package cn.lanlarex.www.usercenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the request of {@link ProblemActivity}: 1 the questions arrived.
 */
class ProblemHandler extends Handler {

    private final ProblemActivity activity;

    ProblemHandler(ProblemActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.refreshList();
        }
    }
}
