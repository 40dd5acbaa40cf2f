package cn.lanlarex.www.config;

import android.content.Context;

import cn.lanlarex.www.R;

/**
 * Texts and icons for shop orders and their refunds.
 * <p>
 * Order status (as in the shop order list tabs): 1 waiting for payment, 2 waiting for shipment,
 * 3 waiting for receipt, 4 completed, 5 cancelled. Refund status: 1 under review, 2 rejected,
 * 3 refunding, 4 refunded. An unknown order status gives ""; an unknown refund status is shown as
 * under review, since the resource ids are passed straight to setText and setBackground.
 */
public class ShopOrderStatusHelper {

    public static String getShopOrderStatusText(int orderStatus, Context context) {
        switch (orderStatus) {
            case 1:
                return context.getString(R.string.order_list_wait_state);
            case 2:
                return context.getString(R.string.shop_order_unsend);
            case 3:
                return context.getString(R.string.order_shop_ric);
            case 4:
                return context.getString(R.string.order_list_success_state);
            case 5:
                return context.getString(R.string.order_list_cacal_state);
            default:
                return "";
        }
    }

    /**
     * A string resource id for the refund status.
     */
    public static int getShopOrderTextRes(int refundStatus) {
        switch (refundStatus) {
            case 2:
                return R.string.order_status_unpassed;
            case 3:
                return R.string.order_status_handling;
            case 4:
                return R.string.order_status_refunded;
            case 1:
            default:
                return R.string.order_status_auditing;
        }
    }

    /**
     * A drawable resource id for the refund status.
     */
    public static int getShopOrderIconRes(int refundStatus) {
        switch (refundStatus) {
            case 2:
            case 4:
                return R.drawable.shop_refund_close;
            case 3:
                return R.drawable.shop_refund_wait;
            case 1:
            default:
                return R.drawable.shop_refund_wait_review;
        }
    }
}
