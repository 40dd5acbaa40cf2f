/*
 * Brings the balance reply onto the main thread and asks PersonAccountActivity to redraw it; any
 * other message code is dropped.
 */
package cn.lanlarex.www.order;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the balance request: 1 the balance arrived.
 */
class BalanceHandler extends Handler {

    private final PersonAccountActivity activity;

    BalanceHandler(PersonAccountActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            activity.updateBalance();
        }
    }
}
