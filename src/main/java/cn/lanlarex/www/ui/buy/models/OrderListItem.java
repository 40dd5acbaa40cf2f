/*
 * Read-only contract for an order or refund row in a list. Each getter returns display text, such
 * as name, time, image URL, prices, refund cause, number, type, status, flow and explanation, and
 * one returns a refund status Drawable. The getters that take a Context receive it from the caller
 * so implementations can look up resources.
 */
package cn.lanlarex.www.ui.buy.models;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface OrderListItem {

    String getName();

    String getTime();

    String getImgUrl();

    String getSinglePrice();

    // 订单总价
    String getOrderMoney(Context context);

    //退款总价
    String getRefundAmount(Context context);

    String getOrderSource();

    String getRefundCause();

    String getRefundNumber();

    String getReundTime();

    String getRefundType(Context context);

    String getRefundCloseCause();

    String getFlow(Context context);
    Drawable getRefundStatusImg(Context context);
    String getRefundStatus(Context context);
    String getRefundExplain();
    String getRefundMoney(Context context);

}
