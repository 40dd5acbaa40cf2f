/*
 * Groups a coupon count, one chosen coupon, and a recommended amount with its coupon list, and
 * passes them between components as a Parcelable. writeToParcel and the Parcel constructor handle
 * the four fields in the same order, so a field added to one must be added to the other at the
 * same position.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;
import java.util.ArrayList;

public class RentPersonalCouponVo implements Parcelable {

    private int couponNum;
    private CouponVo coupon;
    private BigDecimal recommendCouponMoney;
    private ArrayList<CouponVo> recommendCoupons;

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public CouponVo getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponVo coupon) {
        this.coupon = coupon;
    }

    public BigDecimal getRecommendCouponMoney() {
        return recommendCouponMoney;
    }

    public void setRecommendCouponMoney(BigDecimal recommendCouponMoney) {
        this.recommendCouponMoney = recommendCouponMoney;
    }

    public ArrayList<CouponVo> getRecommendCoupons() {
        return recommendCoupons;
    }

    public void setRecommendCoupons(ArrayList<CouponVo> recommendCoupons) {
        this.recommendCoupons = recommendCoupons;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.couponNum);
        // writeParcelable records the object's class name before its data, which is why the reader
        // passes CouponVo's class loader. The list below uses writeTypedList instead, which omits
        // class names and relies on CouponVo.CREATOR.
        dest.writeParcelable(this.coupon, flags);
        dest.writeSerializable(this.recommendCouponMoney);
        dest.writeTypedList(this.recommendCoupons);
    }

    public RentPersonalCouponVo() {
    }

    /**
     * Reads the int, the coupon, the amount and the list in writeToParcel's order; a null coupon
     * or amount comes back as null.
     */
    protected RentPersonalCouponVo(Parcel in) {
        this.couponNum = in.readInt();
        this.coupon = in.readParcelable(CouponVo.class.getClassLoader());
        this.recommendCouponMoney = (BigDecimal) in.readSerializable();
        this.recommendCoupons = in.createTypedArrayList(CouponVo.CREATOR);
    }

    public static final Creator<RentPersonalCouponVo> CREATOR = new Creator<RentPersonalCouponVo>() {
        @Override
        public RentPersonalCouponVo createFromParcel(Parcel source) {
            return new RentPersonalCouponVo(source);
        }

        @Override
        public RentPersonalCouponVo[] newArray(int size) {
            return new RentPersonalCouponVo[size];
        }
    };
}
