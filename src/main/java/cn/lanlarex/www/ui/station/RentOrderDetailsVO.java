/*
 * Carries the shared fields of a rent order and moves them between Android components as a
 * Parcelable. writeToParcel writes thirteen fields in a fixed order, the Parcel constructor reads
 * them back in that same order, and CREATOR hands that constructor to the framework. The id,
 * creation time and status text getters return fixed defaults here (0 and null). Amounts use
 * BigDecimal so money keeps its exact scale.
 */
package cn.lanlarex.www.ui.station;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.galnenia.urworkzkingutils.entity.CurrencyTypeVo;

import java.math.BigDecimal;

/**
 * Common part of a rent order shown by RentOrderDetailActivity: status, payment, company and the
 * amounts in RMB and in the order's own currency. Subclasses add the order-specific fields and
 * parcel them after this block. The origin amounts read as zero when unset.
 */
public class RentOrderDetailsVO implements Parcelable {

    private int orderType;
    private int orderStatus;
    private int payType;
    private int payWay;
    private String companyName;
    //总金额
    private BigDecimal totalAmount;
    private BigDecimal couponAmount;
    // 实际支付金额
    private BigDecimal payAmount;
    // 积分抵扣的积分值
    private Integer deductedPoints;
    private BigDecimal originTotalAmount;
    private BigDecimal originCouponAmount;
    private BigDecimal originPayAmount;
    // 币种类型
    private CurrencyTypeVo currencyType;

    public int getId() {
        return 0;
    }

    public int getOrderType() {
        return orderType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayType() {
        return payType;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * Unlike the origin amount getters, this getter and the other RMB amount getters return null
     * as stored, so callers check before formatting.
     */
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    /**
     * The amount actually paid, which is the pay amount.
     */
    public BigDecimal getActualAmount() {
        return payAmount;
    }

    /**
     * Boxed so it can be null, which stays distinct from 0; it is parceled with writeValue so that
     * null survives the round trip.
     */
    public Integer getDeductedPoints() {
        return deductedPoints;
    }

    public BigDecimal getOriginTotalAmount() {
        return originTotalAmount == null ? BigDecimal.ZERO : originTotalAmount;
    }

    public BigDecimal getOriginCouponAmount() {
        return originCouponAmount == null ? BigDecimal.ZERO : originCouponAmount;
    }

    public BigDecimal getOriginPayAmount() {
        return originPayAmount == null ? BigDecimal.ZERO : originPayAmount;
    }

    public CurrencyTypeVo getCurrencyTypeInfo() {
        return currencyType;
    }

    public String getCreateTimeString() {
        return null;
    }

    public String getOrderStatusString(Context context) {
        return null;
    }

    public RentOrderDetailsVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in exactly this order. A new field has to be added at
        // the same place on both sides, or every later field is read from the wrong slot.
        dest.writeInt(this.orderType);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.payType);
        dest.writeInt(this.payWay);
        dest.writeString(this.companyName);
        // Java serialization also carries null, so unset amounts come back as null rather than
        // failing.
        dest.writeSerializable(this.totalAmount);
        dest.writeSerializable(this.couponAmount);
        dest.writeSerializable(this.payAmount);
        dest.writeValue(this.deductedPoints);
        dest.writeSerializable(this.originTotalAmount);
        dest.writeSerializable(this.originCouponAmount);
        dest.writeSerializable(this.originPayAmount);
        // flags are passed on so the nested currency object writes itself with the same options.
        dest.writeParcelable(this.currencyType, flags);
    }

    protected RentOrderDetailsVO(Parcel in) {
        this.orderType = in.readInt();
        this.orderStatus = in.readInt();
        this.payType = in.readInt();
        this.payWay = in.readInt();
        this.companyName = in.readString();
        this.totalAmount = (BigDecimal) in.readSerializable();
        this.couponAmount = (BigDecimal) in.readSerializable();
        this.payAmount = (BigDecimal) in.readSerializable();
        // readValue needs a class loader; Integer's is enough for a boxed int, and the result is
        // null when null was written.
        this.deductedPoints = (Integer) in.readValue(Integer.class.getClassLoader());
        this.originTotalAmount = (BigDecimal) in.readSerializable();
        this.originCouponAmount = (BigDecimal) in.readSerializable();
        this.originPayAmount = (BigDecimal) in.readSerializable();
        // Uses CurrencyTypeVo's class loader so the nested Parcelable's class can be found when it
        // is recreated.
        this.currencyType = in.readParcelable(CurrencyTypeVo.class.getClassLoader());
    }

    public static final Creator<RentOrderDetailsVO> CREATOR = new Creator<RentOrderDetailsVO>() {
        @Override
        public RentOrderDetailsVO createFromParcel(Parcel source) {
            return new RentOrderDetailsVO(source);
        }

        @Override
        public RentOrderDetailsVO[] newArray(int size) {
            return new RentOrderDetailsVO[size];
        }
    };
}
