/*
 * Holds one coupon batch's text fields, amounts and limits, and carries them across Intents as a
 * Parcelable. writeToParcel and the Parcel constructor move the eight fields in the same order;
 * the two BigDecimal amounts travel as Serializable objects because Parcel has no BigDecimal
 * writer.
 */
package cn.lanlarex.businessbase.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * The batch a coupon was issued from (CouponVo.couponBatch): name, face value, spending limit and
 * where it may be used.
 */
public class CouponBatchVo implements Parcelable {

    private String couponName;
    /**
     * money is display text, kept apart from the exact originMoney used for numbers.
     */
    private String money;//面值
    /**
     * Both BigDecimal amounts are optional; null survives parceling because writeSerializable and
     * readSerializable carry null through.
     */
    private BigDecimal originMoney;
    private BigDecimal originLimitMoney;
    private int isLimit;//是否设置了使用上限
    private String useScope;
    /**
     * An int flag like isLimit, parceled with writeInt; 0 until set.
     */
    private int isAllWorkstage;
    private String remark;

    public CouponBatchVo() {
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public BigDecimal getOriginMoney() {
        return originMoney;
    }

    public void setOriginMoney(BigDecimal originMoney) {
        this.originMoney = originMoney;
    }

    public BigDecimal getOriginLimitMoney() {
        return originLimitMoney;
    }

    public void setOriginLimitMoney(BigDecimal originLimitMoney) {
        this.originLimitMoney = originLimitMoney;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public String getUseScope() {
        return useScope;
    }

    public void setUseScope(String useScope) {
        this.useScope = useScope;
    }

    public int getIsAllWorkstage() {
        return isAllWorkstage;
    }

    public void setIsAllWorkstage(int isAllWorkstage) {
        this.isAllWorkstage = isAllWorkstage;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.couponName);
        dest.writeString(this.money);
        // writeSerializable uses Java serialization, which costs more bytes than the String fields
        // but keeps the full BigDecimal scale, so 10.50 stays 10.50.
        dest.writeSerializable(this.originMoney);
        dest.writeSerializable(this.originLimitMoney);
        dest.writeInt(this.isLimit);
        dest.writeString(this.useScope);
        dest.writeInt(this.isAllWorkstage);
        dest.writeString(this.remark);
    }

    protected CouponBatchVo(Parcel in) {
        this.couponName = in.readString();
        this.money = in.readString();
        // The cast matches the type written at the same position in writeToParcel; swapping the
        // two amount lines there would still cast but mix the values.
        this.originMoney = (BigDecimal) in.readSerializable();
        this.originLimitMoney = (BigDecimal) in.readSerializable();
        this.isLimit = in.readInt();
        this.useScope = in.readString();
        this.isAllWorkstage = in.readInt();
        this.remark = in.readString();
    }

    /**
     * Looked up by name when a CouponBatchVo is read from a Parcel, for example when it is nested
     * in another Parcelable.
     */
    public static final Creator<CouponBatchVo> CREATOR = new Creator<CouponBatchVo>() {
        @Override
        public CouponBatchVo createFromParcel(Parcel source) {
            return new CouponBatchVo(source);
        }

        @Override
        public CouponBatchVo[] newArray(int size) {
            return new CouponBatchVo[size];
        }
    };
}
