/*
 * Pairs an id and a show flag with an optional coupon, and parcels all three in the order id,
 * flag, coupon.
 */
package com.brarevio.feed2.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowCouponVo implements Parcelable {
    private int id;
    private int isCouponShow;
    private MeetingCouponVo couponBatch;
    /**
     * Lets callers build the object empty and fill it with setters.
     */
    public ShowCouponVo(){}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsCouponShow() {
        return isCouponShow;
    }

    public void setIsCouponShow(int isCouponShow) {
        this.isCouponShow = isCouponShow;
    }

    public MeetingCouponVo getCouponBatch() {
        return couponBatch;
    }

    public void setCouponBatch(MeetingCouponVo couponBatch) {
        this.couponBatch = couponBatch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.isCouponShow);
        // writeParcelable tags the coupon with its class name and accepts null, so a missing
        // coupon comes back as null.
        dest.writeParcelable(this.couponBatch, flags);
    }

    protected ShowCouponVo(Parcel in) {
        this.id = in.readInt();
        this.isCouponShow = in.readInt();
        // MeetingCouponVo's class loader is passed so that the tagged class can be found when
        // reading.
        this.couponBatch = in.readParcelable(MeetingCouponVo.class.getClassLoader());
    }

    public static final Creator<ShowCouponVo> CREATOR = new Creator<ShowCouponVo>() {
        @Override
        public ShowCouponVo createFromParcel(Parcel source) {
            return new ShowCouponVo(source);
        }

        @Override
        public ShowCouponVo[] newArray(int size) {
            return new ShowCouponVo[size];
        }
    };
}
