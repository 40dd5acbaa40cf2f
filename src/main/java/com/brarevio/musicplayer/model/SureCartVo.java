/*
 * Carries a cart's total price and a list of coupons between Android components as a Parcelable.
 * The total travels through Java serialization because Parcel has no BigDecimal method. The
 * coupons travel as a typed list that is rebuilt with CouponVo.CREATOR.
 */
package com.brarevio.musicplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SureCartVo implements Parcelable {

    /** 总价格 */
    private BigDecimal totalPrice;
    /** 可使用优惠券列表 */
    private ArrayList<CouponVo> couponVOList;

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public ArrayList<CouponVo> getCouponVOList() {
        return couponVOList;
    }

    public void setCouponVOList(ArrayList<CouponVo> couponVOList) {
        this.couponVOList = couponVOList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The total is written before the coupon list and must be read back in that order. A null list
     * is marked so that it comes back null, not empty.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.totalPrice);
        dest.writeTypedList(this.couponVOList);
    }

    public SureCartVo() {
    }

    /**
     * The cast is valid because the first value written was the BigDecimal total, or null.
     */
    protected SureCartVo(Parcel in) {
        this.totalPrice = (BigDecimal) in.readSerializable();
        this.couponVOList = in.createTypedArrayList(CouponVo.CREATOR);
    }

    /**
     * Android looks up this field by name to rebuild SureCartVo instances and arrays.
     */
    public static final Creator<SureCartVo> CREATOR = new Creator<SureCartVo>() {
        @Override
        public SureCartVo createFromParcel(Parcel source) {
            return new SureCartVo(source);
        }

        @Override
        public SureCartVo[] newArray(int size) {
            return new SureCartVo[size];
        }
    };
}
