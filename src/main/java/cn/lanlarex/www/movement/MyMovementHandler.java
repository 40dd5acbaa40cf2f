/*
 * Passes the my-movements result to MyMovementActivity on the main looper.
 */
package cn.lanlarex.www.movement;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the my-movements request: 1 the list arrived.
 */
class MyMovementHandler extends Handler {

    private final MyMovementActivity activity;

    MyMovementHandler(MyMovementActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only code 1 is acted on; any other what value is dropped.
        if (msg.what == 1) {
            activity.showMovieList();
        }
    }
}
