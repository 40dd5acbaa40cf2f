/*
 * Passes movement request results to MovementActivity on the main looper: code 1 refreshes the
 * list adapter, code 2 handles the application answer.
 */
package cn.lanlarex.www.movement;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the movement requests: 1 the list arrived, 2 the application answered.
 */
class MovementHandler extends Handler {

    private final MovementActivity activity;

    MovementHandler(MovementActivity activity) {
        // The main looper lets the handler be posted to from any thread while its work runs on the
        // UI thread; a what code other than 1 or 2 is ignored.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.refreshAdapter();
                break;
            case 2:
                activity.handleApplyResult();
                break;
        }
    }
}
