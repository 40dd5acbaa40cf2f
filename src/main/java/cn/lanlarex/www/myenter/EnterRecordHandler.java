/*
 * Carries the enter-record refresh message onto the main thread and hands it to the owning
 * activity.
 */
package cn.lanlarex.www.myenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the enter-record request: 1 the request finished, either way.
 */
class EnterRecordHandler extends Handler {

    private final MyEnterRecordActivity activity;

    EnterRecordHandler(MyEnterRecordActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A finishing activity is skipped, so a late reply does not touch a screen that is
        // closing.
        if (msg.what == 1 && !activity.isFinishing()) {
            activity.onRefreshFinished();
        }
    }
}
