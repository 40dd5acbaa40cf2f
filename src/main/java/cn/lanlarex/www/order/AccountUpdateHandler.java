/*
 * Moves account replies onto the main thread and picks the activity's redraw by message code; any
 * other code is ignored.
 */
package cn.lanlarex.www.order;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the account requests: 1 the personal balance arrived, 2 the company sums.
 */
class AccountUpdateHandler extends Handler {

    private final PersonAndCompanyAccountActivity activity;

    AccountUpdateHandler(PersonAndCompanyAccountActivity activity) {
        // The main looper makes both update methods run on the UI thread, even when replies are
        // sent from network threads.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.updatePersonBalance();
                break;
            case 2:
                activity.updateCompanyAccount();
                break;
        }
    }
}
