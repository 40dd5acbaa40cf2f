/*
 * Describes one refund request and its item lines as a read-only Parcelable. The writer and the
 * reading constructor share one order: five ints, two strings, two BigDecimal amounts by
 * serialization, the creation time as a long, and then the item list. The items are handled
 * through ShopRefundOrderItemVo's own Parcelable code.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * A refund request of a shop order with the refunded items. refundType 1 refunds single items,
 * otherwise the whole order; refundReason is a 1-based index into the reason list.
 */
public class ShopRefundOrderVo implements Parcelable {
    private int id;
    private int orderId;
    private int refundStatus;
    private int refundType;
    /**
     * Under the 1-based rule, a value of 3 picks the entry at index 2 of the reason list.
     */
    private int refundReason;
    private String refundDesc;
    private String rejectReason;
    /**
     * amount and orderAmount are separate values, each parcelled in its own slot; nothing here
     * relates one to the other.
     */
    private BigDecimal amount;
    private BigDecimal orderAmount;
    private long createTime;
    /**
     * ArrayList is the type createTypedArrayList returns, so the read assigns it without
     * conversion.
     */
    private ArrayList<ShopRefundOrderItemVo> list;

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public int getRefundType() {
        return refundType;
    }

    public int getRefundReason() {
        return refundReason;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public ArrayList<ShopRefundOrderItemVo> getList() {
        return list;
    }

    public ShopRefundOrderVo() {
    }

    @Override
    public int describeContents() {
        // No file descriptors among the fields, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.orderId);
        dest.writeInt(this.refundStatus);
        dest.writeInt(this.refundType);
        dest.writeInt(this.refundReason);
        dest.writeString(this.refundDesc);
        dest.writeString(this.rejectReason);
        // Both amounts go through Java serialization; because they share a type, swapping their
        // writes without swapping the reads would exchange them silently.
        dest.writeSerializable(this.amount);
        dest.writeSerializable(this.orderAmount);
        dest.writeLong(this.createTime);
        dest.writeTypedList(this.list);
    }

    protected ShopRefundOrderVo(Parcel in) {
        this.id = in.readInt();
        this.orderId = in.readInt();
        this.refundStatus = in.readInt();
        this.refundType = in.readInt();
        this.refundReason = in.readInt();
        this.refundDesc = in.readString();
        this.rejectReason = in.readString();
        this.amount = (BigDecimal) in.readSerializable();
        this.orderAmount = (BigDecimal) in.readSerializable();
        this.createTime = in.readLong();
        // Rebuilds the items with ShopRefundOrderItemVo's CREATOR, matching the writeTypedList at
        // the end of writeToParcel.
        this.list = in.createTypedArrayList(ShopRefundOrderItemVo.CREATOR);
    }

    public static final Creator<ShopRefundOrderVo> CREATOR = new Creator<ShopRefundOrderVo>() {
        @Override
        public ShopRefundOrderVo createFromParcel(Parcel source) {
            return new ShopRefundOrderVo(source);
        }

        @Override
        public ShopRefundOrderVo[] newArray(int size) {
            return new ShopRefundOrderVo[size];
        }
    };
}
