/*
 * Wraps the single order status code returned by the order-status query and parcels it as one int.
 * The constants list the known codes; UCoinPresenter treats an order as paid only when the code
 * equals STATUS_COMPLETE.
 */
package com.brarevio.coin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UCoinOrderStatus implements Parcelable {

    public static final int STATUS_CANCEL = -100; /* 关闭 */
    public static final int STATUS_NEW_ORDER = 100; /* 待支付 */
    /**
     * STATUS_PAYED (200) sits between new and complete, but UCoinPresenter does not count it as
     * paid; only 300 ends the check.
     */
    public static final int STATUS_PAYED = 200; /* 已支付 */
    public static final int STATUS_COMPLETE = 300; /* 已完成 */

    /* 订单状态码 */
    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderStatus);
    }

    public UCoinOrderStatus() {
    }

    protected UCoinOrderStatus(Parcel in) {
        this.orderStatus = in.readInt();
    }

    public static final Parcelable.Creator<UCoinOrderStatus> CREATOR = new Parcelable.Creator<UCoinOrderStatus>() {
        @Override
        public UCoinOrderStatus createFromParcel(Parcel source) {
            return new UCoinOrderStatus(source);
        }

        @Override
        public UCoinOrderStatus[] newArray(int size) {
            return new UCoinOrderStatus[size];
        }
    };
}
