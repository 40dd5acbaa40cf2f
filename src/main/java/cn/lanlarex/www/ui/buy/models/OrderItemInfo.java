/*
 * Read-only view of one order or refund entry that exposes display text as strings plus a status
 * drawable. The methods that take a Context get it from the caller, so an implementation can
 * resolve localized text or resources.
 */
package cn.lanlarex.www.ui.buy.models;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface OrderItemInfo {
     String getImgUrl();
     String getOrderSource();
     String getName();
     String getSinglePrice();
     String getTime();
     String getOrderMoney(Context context);
     String getRefundType(Context context);
     String getRefundCause();
     String getRefundCloseCause();
     String getRefundNumber();
     String getReundTime();
     String getRefundExplain();
     String getRefundMoney(Context context);
     String getRefundAmount(Context context);
     String getRefundStatus(Context context);
     Drawable getRefundStatusImg(Context context);
     String getFlow(Context context);

}
