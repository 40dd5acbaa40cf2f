/*
 * Models one payment cycle and lets it cross Android component boundaries as a Parcelable, either
 * alone or inside an order's cycle list. writeToParcel and the protected Parcel constructor must
 * name the same eight fields in the same order: id, orderId, the two times, the two amounts,
 * payStatus and canPay.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * One payment cycle of a long lease order: its period (milliseconds), amounts and payment state.
 * canPay 1 means it can be paid now; payStatus 3 means paid.
 */
public class OrderStationLongLeaseCyclesVO implements Parcelable {
    private int id;
    private int orderId;
    private long startTime;
    private long endTime;
    private BigDecimal totalAmount;
    private BigDecimal realAmount;
    private int payStatus;
    /**
     * Kept as an int flag rather than a boolean, and written with writeInt, so any int value
     * round-trips unchanged.
     */
    private int canPay;

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getRealAmount() {
        return realAmount;
    }

    public int getPayStatus() {
        return payStatus;
    }

    /**
     * Despite the is prefix this returns the raw int, not a boolean.
     */
    public int isCanPay() {
        return canPay;
    }

    public OrderStationLongLeaseCyclesVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.orderId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        // Both amounts are BigDecimal and go through serialization; reordering these two writes
        // without the same change in the constructor would give totalAmount the real amount.
        dest.writeSerializable(this.totalAmount);
        dest.writeSerializable(this.realAmount);
        dest.writeInt(this.payStatus);
        dest.writeInt(this.canPay);
    }

    protected OrderStationLongLeaseCyclesVO(Parcel in) {
        this.id = in.readInt();
        this.orderId = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.totalAmount = (BigDecimal) in.readSerializable();
        this.realAmount = (BigDecimal) in.readSerializable();
        this.payStatus = in.readInt();
        this.canPay = in.readInt();
    }

    public static final Creator<OrderStationLongLeaseCyclesVO> CREATOR = new Creator<OrderStationLongLeaseCyclesVO>() {
        @Override
        public OrderStationLongLeaseCyclesVO createFromParcel(Parcel source) {
            return new OrderStationLongLeaseCyclesVO(source);
        }

        @Override
        public OrderStationLongLeaseCyclesVO[] newArray(int size) {
            // Returns an array of the given length with every slot null, which the platform uses
            // when it unparcels arrays.
            return new OrderStationLongLeaseCyclesVO[size];
        }
    };
}
