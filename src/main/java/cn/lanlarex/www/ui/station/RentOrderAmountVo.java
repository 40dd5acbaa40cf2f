package cn.lanlarex.www.ui.station;

import android.os.Parcel;
import android.os.Parcelable;

import com.galnenia.urworkzkingutils.entity.CurrencyTypeVo;

import java.math.BigDecimal;

/**
 * Order amounts in one currency, plus the same figures in the order's original currency. Every
 * amount getter returns BigDecimal.ZERO for a null field, so callers can call toString() on the
 * result without a null check.
 */
public class RentOrderAmountVo implements Parcelable {

    private CurrencyTypeVo currencyType;
    private BigDecimal totalAmount;
    private BigDecimal couponAmount;
    private BigDecimal payAmount;
    //原币金额
    private BigDecimal originPayAmount;
    private BigDecimal originTotalAmount;
    private BigDecimal originCouponAmount;

    public CurrencyTypeVo getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(CurrencyTypeVo currencyType) {
        this.currencyType = currencyType;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount == null ? BigDecimal.ZERO : totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount == null ? BigDecimal.ZERO : couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount == null ? BigDecimal.ZERO : payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public BigDecimal getOriginPayAmount() {
        return originPayAmount == null ? BigDecimal.ZERO : originPayAmount;
    }

    public void setOriginPayAmount(BigDecimal originPayAmount) {
        this.originPayAmount = originPayAmount;
    }

    public BigDecimal getOriginTotalAmount() {
        return originTotalAmount == null ? BigDecimal.ZERO : originTotalAmount;
    }

    public void setOriginTotalAmount(BigDecimal originTotalAmount) {
        this.originTotalAmount = originTotalAmount;
    }

    public BigDecimal getOriginCouponAmount() {
        return originCouponAmount == null ? BigDecimal.ZERO : originCouponAmount;
    }

    public void setOriginCouponAmount(BigDecimal originCouponAmount) {
        this.originCouponAmount = originCouponAmount;
    }

    /**
     * The Parcel holds no file descriptors, so the flag is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor. Only currencyType goes
     * into the Parcel here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.currencyType, flags);
    }

    /**
     * Reads back the fields in the same order that writeToParcel wrote them.
     */
    protected RentOrderAmountVo(Parcel in) {
        this.currencyType = in.readParcelable(CurrencyTypeVo.class.getClassLoader());
    }

    public static final Creator<RentOrderAmountVo> CREATOR = new Creator<RentOrderAmountVo>() {

        @Override
        public RentOrderAmountVo createFromParcel(Parcel source) {
            return new RentOrderAmountVo(source);
        }

        @Override
        public RentOrderAmountVo[] newArray(int size) {
            return new RentOrderAmountVo[size];
        }
    };
}
