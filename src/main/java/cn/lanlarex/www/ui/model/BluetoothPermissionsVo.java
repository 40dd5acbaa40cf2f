/*
 * Passes one door permission between Android components as a Parcelable. writeToParcel writes the
 * four strings, and the Parcel constructor, reached through CREATOR, reads them back in the same
 * sequence.
 */
package cn.lanlarex.www.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One Bluetooth door the user may open: device name, MAC address and the validity period
 * (start and stop dates as "yyyy-MM-dd HH:mm:ss" text).
 */
public class BluetoothPermissionsVo implements Parcelable {
    private String name;
    private String mac;
    private String startDate;
    private String stopDate;

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getStopDate() {
        return stopDate;
    }

    public BluetoothPermissionsVo() {
    }

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors or other special objects are written into the
        // parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (name, mac, startDate, stopDate) must match the reads in the Parcel
        // constructor, or the fields would be swapped on the receiving side.
        dest.writeString(this.name);
        dest.writeString(this.mac);
        dest.writeString(this.startDate);
        dest.writeString(this.stopDate);
    }

    protected BluetoothPermissionsVo(Parcel in) {
        this.name = in.readString();
        this.mac = in.readString();
        this.startDate = in.readString();
        this.stopDate = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling; newArray gives typed
     * arrays of the requested size.
     */
    public static final Creator<BluetoothPermissionsVo> CREATOR = new Creator<BluetoothPermissionsVo>() {
        @Override
        public BluetoothPermissionsVo createFromParcel(Parcel source) {
            return new BluetoothPermissionsVo(source);
        }

        @Override
        public BluetoothPermissionsVo[] newArray(int size) {
            return new BluetoothPermissionsVo[size];
        }
    };
}
