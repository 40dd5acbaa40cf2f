/*
 * Holds one line item of a shop order as a mutable bean and carries it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in one shared
 * order, which is not the order they are declared in: orderInfoId goes fifth, right after skuId.
 * The three BigDecimal amounts travel as Serializable objects, and CREATOR rebuilds instances from
 * that stream.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Left non-final because ShopRefundOrderItemVo extends it and appends its own field after
 * everything this class writes to the parcel.
 */
public class ShopOrderItemVo implements Parcelable{

    /**
     * orderId : 0
     * id : 0
     * spuId : 0
     * skuId : 0
     * skuImg : string
     * name : string
     * count : 0
     * isComment : 0
     * doComment : 0
     * price : 0
     * couponAmountInfo : 0
     * realPayAmount : 0
     * status : 0
     * standard : string
     */

    private int orderId;
    private int id;
    private int spuId;
    private int skuId;
    private String skuImg;
    private String name;
    private int count;
    private int isComment;
    private int doComment;
    /**
     * The three money amounts are BigDecimal, so their decimal digits stay exact rather than
     * becoming binary floating-point approximations.
     */
    private BigDecimal price;
    private BigDecimal couponAmountInfo;
    private BigDecimal realPayAmount;
    private int status;
    private String standard;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public void setSkuImg(String skuImg) {
        this.skuImg = skuImg;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getDoComment() {
        return doComment;
    }

    public void setDoComment(int doComment) {
        this.doComment = doComment;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getCouponAmountInfo() {
        return couponAmountInfo;
    }

    public void setCouponAmountInfo(BigDecimal couponAmountInfo) {
        this.couponAmountInfo = couponAmountInfo;
    }

    public BigDecimal getRealPayAmount() {
        return realPayAmount;
    }

    public void setRealPayAmount(BigDecimal realPayAmount) {
        this.realPayAmount = realPayAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    /**
     * Leaves every int at 0 and every reference at null until the setters fill them.
     */
    public ShopOrderItemVo() {
    }

    public int getOrderInfoId() {
        return orderInfoId;
    }

    public void setOrderInfoId(int orderInfoId) {
        this.orderInfoId = orderInfoId;
    }

    /**
     * Not listed in the field sample above, yet it is parceled fifth, between skuId and skuImg, on
     * both the write and the read side.
     */
    private int orderInfoId;

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here must have a matching read in the Parcel constructor, at the same
        // position and of the same type. Reordering one side alone shifts every later value into
        // the wrong field.
        dest.writeInt(this.orderId);
        dest.writeInt(this.id);
        dest.writeInt(this.spuId);
        dest.writeInt(this.skuId);
        dest.writeInt(this.orderInfoId);
        dest.writeString(this.skuImg);
        dest.writeString(this.name);
        dest.writeInt(this.count);
        dest.writeInt(this.isComment);
        dest.writeInt(this.doComment);
        // BigDecimal has no dedicated Parcel method, so each amount is written with Java
        // serialization and cast back on reading.
        dest.writeSerializable(this.price);
        dest.writeSerializable(this.couponAmountInfo);
        dest.writeSerializable(this.realPayAmount);
        dest.writeInt(this.status);
        dest.writeString(this.standard);
    }

    /**
     * Protected so that a subclass can call super(in) to read this prefix before it reads its own
     * trailing values from the same Parcel.
     */
    protected ShopOrderItemVo(Parcel in) {
        this.orderId = in.readInt();
        this.id = in.readInt();
        this.spuId = in.readInt();
        this.skuId = in.readInt();
        this.orderInfoId = in.readInt();
        this.skuImg = in.readString();
        this.name = in.readString();
        this.count = in.readInt();
        this.isComment = in.readInt();
        this.doComment = in.readInt();
        // readSerializable returns a Serializable, so the value is cast back to the BigDecimal
        // that writeToParcel stored at this position.
        this.price = (BigDecimal) in.readSerializable();
        this.couponAmountInfo = (BigDecimal) in.readSerializable();
        this.realPayAmount = (BigDecimal) in.readSerializable();
        this.status = in.readInt();
        this.standard = in.readString();
    }

    /**
     * Parcel uses this to rebuild single items through the Parcel constructor and to allocate
     * typed arrays of them.
     */
    public static final Parcelable.Creator<ShopOrderItemVo> CREATOR = new Parcelable.Creator<ShopOrderItemVo>() {
        @Override
        public ShopOrderItemVo createFromParcel(Parcel in) {
            return new ShopOrderItemVo(in);
        }

        @Override
        public ShopOrderItemVo[] newArray(int size) {
            return new ShopOrderItemVo[size];
        }
    };
}
