package cn.lanlarex.www.order;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Main-thread end of the order list requests: 1 the payment statuses arrived, 2 a page of unpaid
 * orders, 3 a page of paid orders, 4 the cancel answered. Rows are only listed once the statuses
 * are there, so when they arrive after the first page that page is fetched again.
 */
class OrderListHandler extends Handler {

    private final OrderListActivity activity;

    OrderListHandler(OrderListActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (activity.orders.isEmpty()) {
                    activity.pageIndex = 0;
                    if (activity.currentTab == 1) {
                        activity.loadUnPaidOrders();
                    } else {
                        activity.loadPaidOrders();
                    }
                }
                break;
            case 2:
                activity.onUnPaidLoaded();
                break;
            case 3:
                activity.onPaidLoaded();
                break;
            case 4:
                activity.onCancelFinished();
                break;
        }
    }
}
