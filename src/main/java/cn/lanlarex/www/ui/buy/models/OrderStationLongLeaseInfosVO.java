/*
 * Describes one leased item line of a long lease order and is Parcelable so it can pass between
 * screens. Most fields are read only. currentNum alone has a setter, so it carries a value set on
 * the device, and because it is written last and read last it travels with the rest. The writer
 * and the reading constructor list eleven fields in one order, and both must change together.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * One leased item (desk type) of a long lease order: name, picture, lease type (1-based index
 * into the type names; 3 is priced by area), area, bought and remaining counts, price, and the
 * number picked for cancellation (currentNum).
 */
public class OrderStationLongLeaseInfosVO implements Parcelable {
    private int id;
    private int orderId;
    private int leaseInfoId;
    private int leaseTypeId;
    private String name;
    private String img;
    /**
     * Kept as text, not a number, so any area arithmetic has to parse it first.
     */
    private String area;
    private int count;
    private int leftCount;
    private BigDecimal buyPrice;
    /**
     * Changed only through setCurrentNum; an instance from the no-arg constructor starts it at 0.
     */
    private int currentNum;

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getLeaseInfoId() {
        return leaseInfoId;
    }

    public int getLeaseTypeId() {
        return leaseTypeId;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getArea() {
        return area;
    }

    public int getCount() {
        return count;
    }

    public int getLeftCount() {
        return leftCount;
    }

    public BigDecimal getBuyPrice() {
        return buyPrice;
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
    }

    public OrderStationLongLeaseInfosVO() {
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.orderId);
        dest.writeInt(this.leaseInfoId);
        dest.writeInt(this.leaseTypeId);
        dest.writeString(this.name);
        dest.writeString(this.img);
        dest.writeString(this.area);
        dest.writeInt(this.count);
        dest.writeInt(this.leftCount);
        // The price goes through Java serialization as a BigDecimal; the cast when reading assumes
        // this slot holds that type.
        dest.writeSerializable(this.buyPrice);
        dest.writeInt(this.currentNum);
    }

    protected OrderStationLongLeaseInfosVO(Parcel in) {
        this.id = in.readInt();
        this.orderId = in.readInt();
        this.leaseInfoId = in.readInt();
        this.leaseTypeId = in.readInt();
        this.name = in.readString();
        this.img = in.readString();
        this.area = in.readString();
        this.count = in.readInt();
        this.leftCount = in.readInt();
        this.buyPrice = (BigDecimal) in.readSerializable();
        // Read last because it was written last; any field added before it must be added at the
        // same place on both sides.
        this.currentNum = in.readInt();
    }

    public static final Creator<OrderStationLongLeaseInfosVO> CREATOR = new Creator<OrderStationLongLeaseInfosVO>() {
        @Override
        public OrderStationLongLeaseInfosVO createFromParcel(Parcel source) {
            return new OrderStationLongLeaseInfosVO(source);
        }

        @Override
        public OrderStationLongLeaseInfosVO[] newArray(int size) {
            return new OrderStationLongLeaseInfosVO[size];
        }
    };
}
