/*
 * Holds a versioned list of Bluetooth permission entries plus the time they were issued, and
 * carries them between Android components as a Parcel. writeToParcel writes the version, the list
 * and the timestamp in that order, and the Parcel constructor, called through CREATOR, reads them
 * back in the same order. Equality and hashing look only at the version string.
 */
package cn.lanlarex.www.ui.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BluetoothVo implements Parcelable {
    private String version;
    private List<BluetoothPermissionsVo> permissions;
    // Server time (ms) when the permission list was issued
    private long curentStemp;

    /**
     * There is no setter for this value; only the Parcel constructor fills it, so an instance
     * built with the public constructor reports 0.
     */
    public long getCurentStemp() {
        return curentStemp;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public List<BluetoothPermissionsVo> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<BluetoothPermissionsVo> permissions) {
        this.permissions = permissions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeList(this.permissions);
        dest.writeLong(this.curentStemp);
    }

    public BluetoothVo() {
    }

    protected BluetoothVo(Parcel in) {
        this.version = in.readString();
        // readList adds into the list it is given, so a new list has to exist before the call.
        this.permissions = new ArrayList<>();
        // Read order must match writeToParcel: version string first, then the list, then the issue time.
        in.readList(this.permissions, BluetoothPermissionsVo.class.getClassLoader());
        this.curentStemp = in.readLong();
    }

    public static final Creator<BluetoothVo> CREATOR = new Creator<BluetoothVo>() {
        @Override
        public BluetoothVo createFromParcel(Parcel source) {
            return new BluetoothVo(source);
        }

        @Override
        public BluetoothVo[] newArray(int size) {
            return new BluetoothVo[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BluetoothVo)) return false;

        BluetoothVo that = (BluetoothVo) o;
        // Two instances with the same version are equal whatever their permissions or timestamp,
        // and two null versions also count as equal.
        return version != null ? version.equals(that.version) : that.version == null;
    }

    @Override
    public int hashCode() {
        return version != null ? version.hashCode() : 0;
    }
}
