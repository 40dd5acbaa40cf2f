/*
 * Holds the order block of a shop order detail as a Parcelable with no setters. The writer and the
 * reading constructor walk twenty-five fields in one order, in groups: seven ints, five BigDecimal
 * amounts by serialization, three long times, nine strings, and then the item list. The reader
 * must mirror every step. The nested items are written and rebuilt through ShopOrderItemVo's own
 * Parcelable code.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The order part of a shop order detail: amounts, status, payment, invoice, receiver and the
 * ordered items (list).
 */
public class ShopOrderDetailItemVo implements Parcelable {
    private int id;
    private int type;
    private int orderStatus;
    private int payWay;
    private int deliveryType;
    /**
     * An int rather than a boolean, parcelled with writeInt like the other codes, so any value
     * round-trips unchanged.
     */
    private int isWorkstage;
    private int doComment;
    /**
     * The five money fields are BigDecimal and each crosses the parcel by Java serialization, so
     * the order of the five writes fixes which amount each read receives.
     */
    private BigDecimal totalAmount;
    private BigDecimal payAmount;
    private BigDecimal couponAmount;
    private BigDecimal giftCardAmount;
    private BigDecimal freight;
    /**
     * The three times are long values, written and read in the order create, pay, delivery.
     */
    private long createTime;
    private long payTime;
    private long deliveryTime;
    private String note;
    private String invoiceTitle;
    private String taxNumber;
    private String invoiceNote;
    private String userName;
    private String userPhone;
    private String userAddress;
    private String expressName;
    private String expressId;
    /**
     * Typed as ArrayList, which matches what createTypedArrayList returns, so the reader assigns
     * it directly.
     */
    private ArrayList<ShopOrderItemVo> list;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayWay() {
        return payWay;
    }

    public int getDeliveryType() {
        return deliveryType;
    }

    public int getIsWorkstage() {
        return isWorkstage;
    }

    public int getDoComment() {
        return doComment;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public BigDecimal getGiftCardAmount() {
        return giftCardAmount;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getPayTime() {
        return payTime;
    }

    public long getDeliveryTime() {
        return deliveryTime;
    }

    public String getNote() {
        return note;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getInvoiceNote() {
        return invoiceNote;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressId() {
        return expressId;
    }

    public ArrayList<ShopOrderItemVo> getList() {
        return list;
    }

    public ShopOrderDetailItemVo() {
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
        dest.writeInt(this.deliveryType);
        dest.writeInt(this.isWorkstage);
        dest.writeInt(this.doComment);
        // Amounts are written as total, pay, coupon, gift card, freight. Swapping two here without
        // the same swap in the constructor would silently exchange those values, since all five
        // share a type.
        dest.writeSerializable(this.totalAmount);
        dest.writeSerializable(this.payAmount);
        dest.writeSerializable(this.couponAmount);
        dest.writeSerializable(this.giftCardAmount);
        dest.writeSerializable(this.freight);
        dest.writeLong(this.createTime);
        dest.writeLong(this.payTime);
        dest.writeLong(this.deliveryTime);
        // Nine strings follow in a row: the note, three invoice fields, three receiver fields and
        // two express fields. Being the same type, a misordered pair would not fail at runtime; it
        // would only put one value in the other's field.
        dest.writeString(this.note);
        dest.writeString(this.invoiceTitle);
        dest.writeString(this.taxNumber);
        dest.writeString(this.invoiceNote);
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
        dest.writeString(this.userAddress);
        dest.writeString(this.expressName);
        dest.writeString(this.expressId);
        // Written last, each item through its own writeToParcel; the constructor ends with the
        // matching createTypedArrayList.
        dest.writeTypedList(this.list);
    }

    protected ShopOrderDetailItemVo(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.orderStatus = in.readInt();
        this.payWay = in.readInt();
        this.deliveryType = in.readInt();
        this.isWorkstage = in.readInt();
        this.doComment = in.readInt();
        this.totalAmount = (BigDecimal) in.readSerializable();
        this.payAmount = (BigDecimal) in.readSerializable();
        this.couponAmount = (BigDecimal) in.readSerializable();
        this.giftCardAmount = (BigDecimal) in.readSerializable();
        this.freight = (BigDecimal) in.readSerializable();
        this.createTime = in.readLong();
        this.payTime = in.readLong();
        this.deliveryTime = in.readLong();
        this.note = in.readString();
        this.invoiceTitle = in.readString();
        this.taxNumber = in.readString();
        this.invoiceNote = in.readString();
        this.userName = in.readString();
        this.userPhone = in.readString();
        this.userAddress = in.readString();
        this.expressName = in.readString();
        this.expressId = in.readString();
        // Rebuilds the item list with ShopOrderItemVo's CREATOR, which must read exactly what that
        // class wrote for each element.
        this.list = in.createTypedArrayList(ShopOrderItemVo.CREATOR);
    }

    public static final Creator<ShopOrderDetailItemVo> CREATOR = new Creator<ShopOrderDetailItemVo>() {
        @Override
        public ShopOrderDetailItemVo createFromParcel(Parcel source) {
            return new ShopOrderDetailItemVo(source);
        }

        @Override
        public ShopOrderDetailItemVo[] newArray(int size) {
            // Array of the given length, every slot null.
            return new ShopOrderDetailItemVo[size];
        }
    };
}
