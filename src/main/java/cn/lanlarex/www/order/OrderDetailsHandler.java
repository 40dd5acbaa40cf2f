package cn.lanlarex.www.order;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the order detail requests: 1 payment statuses, 2 identity types, 3 order
 * info (each redraws the order once all it needs is there), 4 the cancel answered.
 */
class OrderDetailsHandler extends Handler {

    private final OrderDetailsActivity activity;

    OrderDetailsHandler(OrderDetailsActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.onPaymentStatusesLoaded();
                activity.updateOrderViews();
                break;
            case 2:
                activity.onIdentityTypesLoaded();
                activity.updateOrderViews();
                break;
            case 3:
                activity.updateOrderViews();
                break;
            case 4:
                activity.onCancelResult();
                break;
        }
    }
}
