package cn.lanlarex.www.usercenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the request of {@link QuickRepairActivity}: 1 the repair request answered.
 */
class QuickRepairHandler extends Handler {

    private final QuickRepairActivity activity;

    QuickRepairHandler(QuickRepairActivity activity) {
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
