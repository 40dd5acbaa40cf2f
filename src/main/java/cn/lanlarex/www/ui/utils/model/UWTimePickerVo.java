/*
 * Holds one time-picker slot and lets it travel in a Bundle or Intent as a Parcelable.
 * writeToParcel writes time, index and the taken flag in that order, and the Parcel constructor,
 * which CREATOR calls, reads them back in the same order.
 */
package cn.lanlarex.www.ui.utils.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One slot of the time picker: its start hour (time), its position and whether it is taken.
 */
public class UWTimePickerVo implements Parcelable {
    private int time;
    private int index;
    private boolean isNoAvailable;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isNoAvailable() {
        return isNoAvailable;
    }

    public void setIsNoAvailable(boolean isNoAvailable) {
        this.isNoAvailable = isNoAvailable;
    }

    public UWTimePickerVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.time);
        dest.writeInt(this.index);
        // The flag is written as one byte, 1 for taken and 0 for free; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isNoAvailable ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads must follow the write order exactly (int, int, byte), so a new field has to go in at
     * the same place in both methods.
     */
    protected UWTimePickerVo(Parcel in) {
        this.time = in.readInt();
        this.index = in.readInt();
        this.isNoAvailable = in.readByte() != 0;
    }

    public static final Creator<UWTimePickerVo> CREATOR = new Creator<UWTimePickerVo>() {
        @Override
        public UWTimePickerVo createFromParcel(Parcel source) {
            return new UWTimePickerVo(source);
        }

        @Override
        public UWTimePickerVo[] newArray(int size) {
            return new UWTimePickerVo[size];
        }
    };
}
