/*
 * Carries the amounts of one order together with its status, currency and settled flag, and moves
 * them through an Android Parcel. The amounts are the hourly price, coupon deduction, rental fee,
 * amount paid and points amounts, each also held in the origin currency. writeToParcel and the
 * Parcel constructor must walk the fields in one shared order, and CREATOR is the hook the
 * platform calls to rebuild an instance. Every BigDecimal getter turns a null field into
 * BigDecimal.ZERO, so readers can do arithmetic without null checks while the stored field itself
 * stays null.
 */
package cn.lanlarex.www.ui.meet.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnenia.urworkzkingutils.entity.CurrencyTypeVo;

import java.math.BigDecimal;

/**
 * The only declared constructor is protected and reads from a Parcel, so outside subclasses new
 * instances are built through CREATOR.
 */
public class OrderAmountVo implements Parcelable {

    private int orderSt; //int 订单状态
    private CurrencyTypeVo currencyType;// object 币种
    private BigDecimal singlePrice;    //Number 每小时单价
    private BigDecimal couponAmount;    //Number 优惠券抵扣金额
    private BigDecimal orderAmt;    //Number 租赁费用
    private BigDecimal totalAmount;    //Number 实际付款
    private BigDecimal pointsAmt;      //无积分抵扣的金额
    private BigDecimal originSinglePrice;    //   Number     原币每小时单价
    private BigDecimal originCouponAmount;    //   Number    原币优惠券抵扣金额
    private BigDecimal originOrderAmt;    //   Number    原币租赁费用
    private BigDecimal originTotalAmount;    //   Number  原币实际付款
    private BigDecimal originPointsAmt;
    private BigDecimal originTotalMinusPoints;    //   积分抵扣后金额
    private boolean settled;   //   true=已结算;false=未结算


    /**
     * Reads in exactly the order writeToParcel writes: status, currency, the settled byte, then
     * the eleven BigDecimal values. settled comes third on both sides even though it is declared
     * last. Moving a field on one side only shifts every later read onto the wrong bytes.
     */
    protected OrderAmountVo(Parcel in) {
        orderSt = in.readInt();
        // Passing the class loader of CurrencyTypeVo lets readParcelable resolve the nested type;
        // a currency written as null is read back as null.
        currencyType = in.readParcelable(CurrencyTypeVo.class.getClassLoader());
        // Any non-zero byte means true, matching the 1 or 0 written for settled.
        settled = in.readByte() != 0;
        singlePrice = (BigDecimal) in.readSerializable();
        couponAmount = (BigDecimal) in.readSerializable();
        orderAmt = (BigDecimal) in.readSerializable();
        totalAmount = (BigDecimal) in.readSerializable();
        pointsAmt = (BigDecimal) in.readSerializable();
        originSinglePrice = (BigDecimal) in.readSerializable();
        originCouponAmount = (BigDecimal) in.readSerializable();
        originOrderAmt = (BigDecimal) in.readSerializable();
        originTotalAmount = (BigDecimal) in.readSerializable();
        originPointsAmt = (BigDecimal) in.readSerializable();
        originTotalMinusPoints = (BigDecimal) in.readSerializable();


    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderSt);
        dest.writeParcelable(currencyType, flags);

        dest.writeByte((byte) (settled ? 1 : 0));
        // writeSerializable keeps each BigDecimal's unscaled value and scale, so 12.50 comes back
        // as 12.50 and not 12.5. A null field is written as a null marker and read back as null.
        dest.writeSerializable(singlePrice);
        dest.writeSerializable(couponAmount);
        dest.writeSerializable(orderAmt);
        dest.writeSerializable(totalAmount);
        dest.writeSerializable(pointsAmt);
        dest.writeSerializable(originSinglePrice);
        dest.writeSerializable(originCouponAmount);
        dest.writeSerializable(originOrderAmt);
        dest.writeSerializable(originTotalAmount);
        dest.writeSerializable(originPointsAmt);
        dest.writeSerializable(originTotalMinusPoints);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * createFromParcel delegates to the protected constructor, and newArray only allocates an
     * empty array of the requested size.
     */
    public static final Creator<OrderAmountVo> CREATOR = new Creator<OrderAmountVo>() {
        @Override
        public OrderAmountVo createFromParcel(Parcel in) {
            return new OrderAmountVo(in);
        }

        @Override
        public OrderAmountVo[] newArray(int size) {
            return new OrderAmountVo[size];
        }
    };

    public int getOrderSt() {
        return orderSt;
    }

    public void setOrderSt(int orderSt) {
        this.orderSt = orderSt;
    }

    /**
     * Unlike the amounts, the currency has no default and can be null, for example after
     * unparceling a null currency.
     */
    public CurrencyTypeVo getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(CurrencyTypeVo currencyType) {
        this.currencyType = currencyType;
    }

    public BigDecimal getSinglePrice() {
        // A null field reads as BigDecimal.ZERO. With a null coupon,
        // getOrderAmt().subtract(getCouponAmount()) returns the rental fee unchanged instead of
        // throwing.
        return singlePrice==null?BigDecimal.ZERO:singlePrice;
    }

    /**
     * Null is accepted and stored as is; only the getter replaces it with zero, and writeToParcel
     * still sends the null.
     */
    public void setSinglePrice(BigDecimal singlePrice) {
        this.singlePrice = singlePrice;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount==null?BigDecimal.ZERO:couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getOrderAmt() {
        return orderAmt==null?BigDecimal.ZERO:orderAmt;
    }

    public void setOrderAmt(BigDecimal orderAmt) {
        this.orderAmt = orderAmt;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount==null?BigDecimal.ZERO:totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getPointsAmt() {
        return pointsAmt==null?BigDecimal.ZERO:pointsAmt;
    }

    public void setPointsAmt(BigDecimal pointsAmt) {
        this.pointsAmt = pointsAmt;
    }

    public BigDecimal getOriginSinglePrice() {
        return originSinglePrice==null?BigDecimal.ZERO:originSinglePrice;
    }

    public void setOriginSinglePrice(BigDecimal originSinglePrice) {
        this.originSinglePrice = originSinglePrice;
    }

    public BigDecimal getOriginCouponAmount() {
        return originCouponAmount==null?BigDecimal.ZERO:originCouponAmount;
    }

    public void setOriginCouponAmount(BigDecimal originCouponAmount) {
        this.originCouponAmount = originCouponAmount;
    }

    public BigDecimal getOriginOrderAmt() {
        return originOrderAmt==null?BigDecimal.ZERO:originOrderAmt;
    }

    public void setOriginOrderAmt(BigDecimal originOrderAmt) {
        this.originOrderAmt = originOrderAmt;
    }

    public BigDecimal getOriginTotalAmount() {
        return originTotalAmount==null?BigDecimal.ZERO:originTotalAmount;
    }

    public void setOriginTotalAmount(BigDecimal originTotalAmount) {
        this.originTotalAmount = originTotalAmount;
    }

    public BigDecimal getOriginPointsAmt() {
        return originPointsAmt==null?BigDecimal.ZERO:originPointsAmt;
    }

    public void setOriginPointsAmt(BigDecimal originPointsAmt) {
        this.originPointsAmt = originPointsAmt;
    }

    public BigDecimal getOriginTotalMinusPoints() {
        return originTotalMinusPoints==null?BigDecimal.ZERO:originTotalMinusPoints;
    }

    public void setOriginTotalMinusPoints(BigDecimal originTotalMinusPoints) {
        this.originTotalMinusPoints = originTotalMinusPoints;
    }

    public boolean isSettled() {
        return settled;
    }

    public void setSettled(boolean settled) {
        this.settled = settled;
    }
}
