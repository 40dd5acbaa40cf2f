/*
 * Pairs an id and an int show flag with one nested coupon batch, and parcels all three. The two
 * ints are written first and the nested MeetingCouponVo last. The protected constructor reached
 * through CREATOR reads them in the same order.
 */
package com.brarevio.community.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ShowCouponVo implements Parcelable {
    private int id;
    private int isCouponShow;
    /**
     * Nested coupon data. It is parceled as a whole object, so its own writeToParcel and CREATOR
     * handle its fields.
     */
    private MeetingCouponVo couponBatch;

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
        // writeParcelable stores the class name together with the coupon's own fields, and a null
        // coupon is written as null.
        dest.writeParcelable(this.couponBatch, flags);
    }

    public ShowCouponVo() {
    }

    protected ShowCouponVo(Parcel in) {
        this.id = in.readInt();
        this.isCouponShow = in.readInt();
        // The read order is two ints, then the coupon. The coupon class's loader resolves the
        // class name that writeParcelable stored.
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
