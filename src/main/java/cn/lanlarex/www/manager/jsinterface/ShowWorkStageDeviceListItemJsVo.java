/*
 * Carries one device's name and picture url between components as a Parcelable. writeToParcel
 * writes name and then imgUrl. The Parcel constructor reads the two strings back in that same
 * order, and CREATOR uses that constructor to rebuild single items and to size arrays of them.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One device of a workstage, as listed by the showWorkStageDeviceList page call: its name and
 * picture url.
 */
public class ShowWorkStageDeviceListItemJsVo implements Parcelable {
    private String name;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public ShowWorkStageDeviceListItemJsVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; writing imgUrl
        // first would put the url into name when the item is read back.
        dest.writeString(this.name);
        dest.writeString(this.imgUrl);
    }

    protected ShowWorkStageDeviceListItemJsVo(Parcel in) {
        this.name = in.readString();
        this.imgUrl = in.readString();
    }

    public static final Creator<ShowWorkStageDeviceListItemJsVo> CREATOR = new Creator<ShowWorkStageDeviceListItemJsVo>() {
        public ShowWorkStageDeviceListItemJsVo createFromParcel(Parcel source) {
            return new ShowWorkStageDeviceListItemJsVo(source);
        }

        public ShowWorkStageDeviceListItemJsVo[] newArray(int size) {
            return new ShowWorkStageDeviceListItemJsVo[size];
        }
    };
}
