/*
 * Holds a long lease order's detail and carries it between Android components as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the protected Parcel constructor reads
 * them back in that same order. CREATOR is the entry point the platform calls to rebuild an
 * instance. The nested cycles travel through their own CREATOR, so their layout is defined in the
 * cycle class.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * A long lease order as the pay screen shows it: period, amounts, payment way and its cycles,
 * with the cycle due now (currentCycleId).
 */
public class OrderStationLongDetailVO implements Parcelable {
    private int id;
    private long startTime;
    private long endTime;
    private BigDecimal realAmount;
    private BigDecimal toPayAmount;
    /**
     * Only field with a setter, so the payment way can be changed on an existing instance; it is
     * parcelled with the rest, so a changed value survives passing the object on.
     */
    private int payWay;
    private int currentCycleId;
    private List<OrderStationLongLeaseCyclesVO> leaseOrderCycles;

    public int getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public BigDecimal getRealAmount() {
        return realAmount;
    }

    public BigDecimal getToPayAmount() {
        return toPayAmount;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public int getCurrentCycleId() {
        return currentCycleId;
    }

    public List<OrderStationLongLeaseCyclesVO> getLeaseOrderCycles() {
        return leaseOrderCycles;
    }

    public OrderStationLongDetailVO() {
    }

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        // BigDecimal is Serializable, so the amounts go through Java serialization rather than a
        // primitive write; the reader must cast them back at the same two positions.
        dest.writeSerializable(this.realAmount);
        dest.writeSerializable(this.toPayAmount);
        dest.writeInt(this.payWay);
        dest.writeInt(this.currentCycleId);
        // Writes the cycles last, each by its own writeToParcel, matching the createTypedArrayList
        // call that ends the reading constructor.
        dest.writeTypedList(this.leaseOrderCycles);
    }

    protected OrderStationLongDetailVO(Parcel in) {
        this.id = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.realAmount = (BigDecimal) in.readSerializable();
        this.toPayAmount = (BigDecimal) in.readSerializable();
        this.payWay = in.readInt();
        this.currentCycleId = in.readInt();
        // createTypedArrayList returns an ArrayList, so after unparcelling the List field holds an
        // ArrayList of cycles rebuilt one by one.
        this.leaseOrderCycles = in.createTypedArrayList(OrderStationLongLeaseCyclesVO.CREATOR);
    }

    public static final Creator<OrderStationLongDetailVO> CREATOR = new Creator<OrderStationLongDetailVO>() {
        @Override
        public OrderStationLongDetailVO createFromParcel(Parcel source) {
            return new OrderStationLongDetailVO(source);
        }

        @Override
        public OrderStationLongDetailVO[] newArray(int size) {
            return new OrderStationLongDetailVO[size];
        }
    };
}
