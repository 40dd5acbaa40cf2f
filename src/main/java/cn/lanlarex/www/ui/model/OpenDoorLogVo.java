/*
 * Records one door-opening attempt (who opened it, on which device, how, with what status and
 * result, and when) and carries it through Android Parcels. Identity rests only on the open time
 * in milliseconds. equals and hashCode both use openTimeLong, so two records with the same
 * timestamp count as one in sets or as map keys.
 */
package cn.lanlarex.www.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenDoorLogVo implements Parcelable{
    public String mobile;
    public String deviceCode;
    public int openType;
    public int openStatus;
    public long openTimeLong;
    private String openResult;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OpenDoorLogVo)) return false;

        OpenDoorLogVo that = (OpenDoorLogVo) o;

        // All other fields are ignored, so records that differ only by mobile or device but share
        // a timestamp are equal.
        return openTimeLong == that.openTimeLong;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit time into an int by XORing its high and low 32-bit halves. For example,
        // 2^32 + 5 gives 1 ^ 5 = 4, the same value Long.hashCode returns.
        return (int) (openTimeLong ^ (openTimeLong >>> 32));
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public void setOpenStatus(int openStatus) {
        this.openStatus = openStatus;
    }

    public long getOpenTimeLong() {
        return openTimeLong;
    }

    public void setOpenTimeLong(long openTimeLong) {
        this.openTimeLong = openTimeLong;
    }

    public OpenDoorLogVo() {
    }

    public String getOpenResult() {
        return this.openResult;
    }

    public void setOpenResult(String openResult) {
        this.openResult = openResult;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mobile);
        dest.writeString(this.deviceCode);
        dest.writeInt(this.openType);
        dest.writeInt(this.openStatus);
        // openResult is written before openTimeLong, which is not the field declaration order. The
        // Parcel constructor below reads in this same order, so the two must change together.
        dest.writeString(this.openResult);
        dest.writeLong(this.openTimeLong);
    }

    protected OpenDoorLogVo(Parcel in) {
        this.mobile = in.readString();
        this.deviceCode = in.readString();
        this.openType = in.readInt();
        this.openStatus = in.readInt();
        this.openResult = in.readString();
        this.openTimeLong = in.readLong();
    }

    public static final Parcelable.Creator<OpenDoorLogVo> CREATOR = new Parcelable.Creator<OpenDoorLogVo>() {
        @Override
        public OpenDoorLogVo createFromParcel(Parcel source) {
            return new OpenDoorLogVo(source);
        }

        @Override
        public OpenDoorLogVo[] newArray(int size) {
            return new OpenDoorLogVo[size];
        }
    };

}
