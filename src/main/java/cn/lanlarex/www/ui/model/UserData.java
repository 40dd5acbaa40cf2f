/*
 * Bundles five per-user counters (meeting room orders, coupons, rental orders, product orders and
 * locker orders) so they can be passed between Android components as a Parcel. writeToParcel
 * writes each count as an int in declaration order, and the Parcel constructor, called by CREATOR,
 * reads them back in that same order. An instance made with the public constructor holds zero in
 * every counter until its setters are called.
 */
package cn.lanlarex.www.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserData implements Parcelable {
    private int meetingRoomOrderCnt;
    private int couponCnt;
    private int rentOrderCnt;
    private int productOrderCnt;
    private int lockerOrderCnt;

    public int getMeetingRoomOrderCnt() {
        return meetingRoomOrderCnt;
    }

    public void setMeetingRoomOrderCnt(int meetingRoomOrderCnt) {
        this.meetingRoomOrderCnt = meetingRoomOrderCnt;
    }

    public int getCouponCnt() {
        return couponCnt;
    }

    public void setCouponCnt(int couponCnt) {
        this.couponCnt = couponCnt;
    }

    public int getRentOrderCnt() {
        return rentOrderCnt;
    }

    public void setRentOrderCnt(int rentOrderCnt) {
        this.rentOrderCnt = rentOrderCnt;
    }

    public int getProductOrderCnt() {
        return productOrderCnt;
    }

    public void setProductOrderCnt(int productOrderCnt) {
        this.productOrderCnt = productOrderCnt;
    }

    public int getLockerOrderCnt() {
        return lockerOrderCnt;
    }

    public void setLockerOrderCnt(int lockerOrderCnt) {
        this.lockerOrderCnt = lockerOrderCnt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.meetingRoomOrderCnt);
        dest.writeInt(this.couponCnt);
        dest.writeInt(this.rentOrderCnt);
        dest.writeInt(this.productOrderCnt);
        dest.writeInt(this.lockerOrderCnt);
    }

    public UserData() {
    }

    /**
     * The read sequence mirrors writeToParcel field for field. All five values are plain ints, so
     * swapping the order would not fail; it would put the counts into the wrong fields.
     */
    protected UserData(Parcel in) {
        this.meetingRoomOrderCnt = in.readInt();
        this.couponCnt = in.readInt();
        this.rentOrderCnt = in.readInt();
        this.productOrderCnt = in.readInt();
        this.lockerOrderCnt = in.readInt();
    }

    public static final Parcelable.Creator<UserData> CREATOR = new Parcelable.Creator<UserData>() {
        @Override
        public UserData createFromParcel(Parcel source) {
            return new UserData(source);
        }

        @Override
        public UserData[] newArray(int size) {
            return new UserData[size];
        }
    };
}
