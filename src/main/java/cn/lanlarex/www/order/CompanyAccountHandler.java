package cn.lanlarex.www.order;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the company account request: 2 the score sums arrived.
 */
class CompanyAccountHandler extends Handler {

    private final CompanyAccountActivity activity;

    CompanyAccountHandler(CompanyAccountActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            activity.updateScoreViews();
        }
    }
}
