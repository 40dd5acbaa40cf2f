/*
 * Pairs a recommended coupon amount with the list of recommended coupons and carries both between
 * components as a Parcelable.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.beans.CouponVo;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * The only constructor takes a Parcel, so within this class new instances come from CREATOR; the
 * setters then adjust the two fields.
 */
public class RecommendCouponVo implements Parcelable {
    private BigDecimal recommendCouponMoney;
    private ArrayList<CouponVo> recommendCoupons;

    /**
     * Reads back the money and the typed list that writeToParcel writes. The two must stay in step.
     */
    protected RecommendCouponVo(Parcel in) {
        recommendCouponMoney = (BigDecimal) in.readSerializable();
        // The list is rebuilt with CouponVo.CREATOR to match writeTypedList; a null list written
        // there reads back as null.
        recommendCoupons = in.createTypedArrayList(CouponVo.CREATOR);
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

    /**
     * CREATOR is the entry point the Parcelable machinery looks up to rebuild single instances and
     * arrays of this type.
     */
    public static final Creator<RecommendCouponVo> CREATOR = new Creator<RecommendCouponVo>() {
        @Override
        public RecommendCouponVo createFromParcel(Parcel in) {
            return new RecommendCouponVo(in);
        }

        @Override
        public RecommendCouponVo[] newArray(int size) {
            return new RecommendCouponVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel carries the coupon money and the coupon list.
        dest.writeSerializable(recommendCouponMoney);
        dest.writeTypedList(recommendCoupons);
    }
}
