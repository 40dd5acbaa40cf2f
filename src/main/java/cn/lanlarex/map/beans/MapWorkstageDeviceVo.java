package cn.lanlarex.map.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A device of a workstage on the map (MapWorkstageVo.workstageDevices). No screen reads its
 * fields, so it carries none.
 */
public class MapWorkstageDeviceVo implements Parcelable {

    public MapWorkstageDeviceVo() {
    }

    protected MapWorkstageDeviceVo(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<MapWorkstageDeviceVo> CREATOR = new Creator<MapWorkstageDeviceVo>() {
        @Override
        public MapWorkstageDeviceVo createFromParcel(Parcel source) {
            return new MapWorkstageDeviceVo(source);
        }

        @Override
        public MapWorkstageDeviceVo[] newArray(int size) {
            return new MapWorkstageDeviceVo[size];
        }
    };
}
