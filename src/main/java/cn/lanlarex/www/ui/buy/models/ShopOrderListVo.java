/*
 * Carries one order of the shop order list as a Parcelable, together with its item lines.
 * orderStatus and doComment have setters, so an entry already in a list can be updated in place.
 * The writer and the reader share one order: six ints, the amount, then the item list.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.List;

/**
 * A shop order in the order list with its items. orderStatus 1 waits for payment, 3 for receipt,
 * 4 is received; doComment 1 means it can still be commented.
 */
public class ShopOrderListVo implements Parcelable {
    private int id;
    private int type;
    private int orderStatus;
    private int payWay;
    private int count;
    private int doComment;
    private BigDecimal payAmount;
    /**
     * Declared as List but filled by createTypedArrayList, so after unparcelling it holds an
     * ArrayList.
     */
    private List<ShopOrderItemVo> list;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    /**
     * Changes only this instance; the new status is parcelled with the rest if the object is
     * passed on.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayWay() {
        return payWay;
    }

    public int getCount() {
        return count;
    }

    public int getDoComment() {
        return doComment;
    }

    public void setDoComment(int doComment) {
        this.doComment = doComment;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public List<ShopOrderItemVo> getList() {
        return list;
    }

    public ShopOrderListVo() {
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.payWay);
        dest.writeInt(this.count);
        dest.writeInt(this.doComment);
        // The paid amount crosses the parcel as a serialized BigDecimal, just before the list.
        dest.writeSerializable(this.payAmount);
        // Items go last, each through ShopOrderItemVo's own writeToParcel, matching the read at
        // the end of the constructor.
        dest.writeTypedList(this.list);
    }

    protected ShopOrderListVo(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.orderStatus = in.readInt();
        this.payWay = in.readInt();
        this.count = in.readInt();
        this.doComment = in.readInt();
        this.payAmount = (BigDecimal) in.readSerializable();
        this.list = in.createTypedArrayList(ShopOrderItemVo.CREATOR);
    }

    public static final Creator<ShopOrderListVo> CREATOR = new Creator<ShopOrderListVo>() {
        @Override
        public ShopOrderListVo createFromParcel(Parcel source) {
            return new ShopOrderListVo(source);
        }

        @Override
        public ShopOrderListVo[] newArray(int size) {
            // Array of the given length, all null.
            return new ShopOrderListVo[size];
        }
    };
}
