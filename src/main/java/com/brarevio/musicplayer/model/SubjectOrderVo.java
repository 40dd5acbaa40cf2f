/*
 * Carries three string values (payNumber, payStr and orderIds) between Android components as a
 * Parcelable, with no logic beyond plain accessors.
 */
package com.brarevio.musicplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectOrderVo implements Parcelable {

    private String payNumber;
    private String payStr;
    private String orderIds;

    public String getPayNumber() {
        return payNumber;
    }

    public void setPayNumber(String payNumber) {
        this.payNumber = payNumber;
    }

    public String getPayStr() {
        return payStr;
    }

    public void setPayStr(String payStr) {
        this.payStr = payStr;
    }

    public String getOrderIds() {
        return orderIds;
    }

    public void setOrderIds(String orderIds) {
        this.orderIds = orderIds;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The three strings are written in a fixed order and read back in that same order. writeString
     * accepts null, so an unset field comes back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payNumber);
        dest.writeString(this.payStr);
        dest.writeString(this.orderIds);
    }

    public SubjectOrderVo() {
    }

    /**
     * Reads must stay in the same order as writeToParcel; swapping two lines would silently
     * exchange the values.
     */
    protected SubjectOrderVo(Parcel in) {
        this.payNumber = in.readString();
        this.payStr = in.readString();
        this.orderIds = in.readString();
    }

    /**
     * Android looks up this field by name to rebuild instances from a Parcel.
     */
    public static final Creator<SubjectOrderVo> CREATOR = new Creator<SubjectOrderVo>() {
        @Override
        public SubjectOrderVo createFromParcel(Parcel source) {
            return new SubjectOrderVo(source);
        }

        @Override
        public SubjectOrderVo[] newArray(int size) {
            return new SubjectOrderVo[size];
        }
    };
}
