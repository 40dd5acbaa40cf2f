/*
 * Holds one coupon's data as plain fields with getters and setters, and lets it cross Android
 * component boundaries as a Parcelable. A Parcel stores no field names, so writeToParcel and the
 * Parcel constructor must walk the fields in the same order with matching types. CREATOR is how
 * the platform reaches that constructor when it unparcels single objects or arrays.
 */
package com.brarevio.feed2.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class MeetingCouponVo implements Parcelable {
    /**
     * Flags and statuses are kept as raw ints, and no getter or setter checks or converts them.
     */
    private int id;
    private String batchNo;
    private String couponName;
    /**
     * createAt and createBy travel through the parcel as longs; writing either as an int would
     * shift every later field.
     */
    private long createAt;
    private long createBy;
    private int distributeStatus;
    private int floatDayCount;
    private int givenType;
    private int isAllWorkstage;
    private int isFixPeriod;
    private int isLimit;
    private int isPre;
    private int limitQuantity;
    /**
     * The amount is the one field with no Parcel primitive, so it is written with Java
     * serialization. It stays null until it is set.
     */
    private BigDecimal money;
    private int quantity;
    private String remark;
    private String source;
    private int status;
    private String strDistributeStatus;
    private String strType;
    private String strTypeEn;
    private int type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(long createBy) {
        this.createBy = createBy;
    }

    public int getDistributeStatus() {
        return distributeStatus;
    }

    public void setDistributeStatus(int distributeStatus) {
        this.distributeStatus = distributeStatus;
    }

    public int getFloatDayCount() {
        return floatDayCount;
    }

    public void setFloatDayCount(int floatDayCount) {
        this.floatDayCount = floatDayCount;
    }

    public int getGivenType() {
        return givenType;
    }

    public void setGivenType(int givenType) {
        this.givenType = givenType;
    }

    public int getIsAllWorkstage() {
        return isAllWorkstage;
    }

    public void setIsAllWorkstage(int isAllWorkstage) {
        this.isAllWorkstage = isAllWorkstage;
    }

    public int getIsFixPeriod() {
        return isFixPeriod;
    }

    public void setIsFixPeriod(int isFixPeriod) {
        this.isFixPeriod = isFixPeriod;
    }

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public int getIsPre() {
        return isPre;
    }

    public void setIsPre(int isPre) {
        this.isPre = isPre;
    }

    public int getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(int limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStrDistributeStatus() {
        return strDistributeStatus;
    }

    public void setStrDistributeStatus(String strDistributeStatus) {
        this.strDistributeStatus = strDistributeStatus;
    }

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    public String getStrTypeEn() {
        return strTypeEn;
    }

    public void setStrTypeEn(String strTypeEn) {
        this.strTypeEn = strTypeEn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Nothing inside is a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.batchNo);
        dest.writeString(this.couponName);
        dest.writeLong(this.createAt);
        dest.writeLong(this.createBy);
        dest.writeInt(this.distributeStatus);
        dest.writeInt(this.floatDayCount);
        dest.writeInt(this.givenType);
        dest.writeInt(this.isAllWorkstage);
        dest.writeInt(this.isFixPeriod);
        dest.writeInt(this.isLimit);
        dest.writeInt(this.isPre);
        dest.writeInt(this.limitQuantity);
        // Serialized form of the amount, read back at the matching step by readSerializable.
        dest.writeSerializable(this.money);
        dest.writeInt(this.quantity);
        dest.writeString(this.remark);
        dest.writeString(this.source);
        dest.writeInt(this.status);
        dest.writeString(this.strDistributeStatus);
        dest.writeString(this.strType);
        dest.writeString(this.strTypeEn);
        dest.writeInt(this.type);
    }

    /**
     * Leaves the ints at 0 and the strings and the amount null, for callers that fill the object
     * with setters.
     */
    public MeetingCouponVo() {
    }

    /**
     * Reads back in exactly the write order. Being protected, it is reached through CREATOR or a
     * subclass.
     */
    protected MeetingCouponVo(Parcel in) {
        this.id = in.readInt();
        this.batchNo = in.readString();
        this.couponName = in.readString();
        this.createAt = in.readLong();
        this.createBy = in.readLong();
        this.distributeStatus = in.readInt();
        this.floatDayCount = in.readInt();
        this.givenType = in.readInt();
        this.isAllWorkstage = in.readInt();
        this.isFixPeriod = in.readInt();
        this.isLimit = in.readInt();
        this.isPre = in.readInt();
        this.limitQuantity = in.readInt();
        // The cast is needed because readSerializable returns a plain Serializable.
        this.money = (BigDecimal) in.readSerializable();
        this.quantity = in.readInt();
        this.remark = in.readString();
        this.source = in.readString();
        this.status = in.readInt();
        this.strDistributeStatus = in.readString();
        this.strType = in.readString();
        this.strTypeEn = in.readString();
        this.type = in.readInt();
    }

    /**
     * The platform finds this field by name to rebuild instances, so it has to stay public, static
     * and named CREATOR.
     */
    public static final Creator<MeetingCouponVo> CREATOR = new Creator<MeetingCouponVo>() {
        @Override
        public MeetingCouponVo createFromParcel(Parcel source) {
            return new MeetingCouponVo(source);
        }

        @Override
        public MeetingCouponVo[] newArray(int size) {
            return new MeetingCouponVo[size];
        }
    };
}
