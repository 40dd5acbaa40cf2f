/*
 * Wraps a list of device items so the whole list passes through a Parcel as one object. Items are
 * written with writeTypedList and rebuilt with the item type's CREATOR.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShowWorkStageDeviceListJsVo implements Parcelable {
    /**
     * Starts as an empty list, but setList can replace it with null. writeTypedList writes null as
     * a length of -1 and createTypedArrayList then returns null, so null stays null after the
     * round trip.
     */
    private ArrayList<ShowWorkStageDeviceListItemJsVo> list = new ArrayList<>();

    public ShowWorkStageDeviceListJsVo() {
    }

    public ArrayList<ShowWorkStageDeviceListItemJsVo> getList() {
        return list;
    }

    public void setList(ArrayList<ShowWorkStageDeviceListItemJsVo> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Unlike the sibling JsVo classes this one does not extend JsInterfaceVo, so only the list
        // is written, with no base fields in front.
        dest.writeTypedList(this.list);
    }

    protected ShowWorkStageDeviceListJsVo(Parcel in) {
        this.list = in.createTypedArrayList(ShowWorkStageDeviceListItemJsVo.CREATOR);
    }

    public static final Creator<ShowWorkStageDeviceListJsVo> CREATOR = new Creator<ShowWorkStageDeviceListJsVo>() {
        public ShowWorkStageDeviceListJsVo createFromParcel(Parcel source) {
            return new ShowWorkStageDeviceListJsVo(source);
        }

        public ShowWorkStageDeviceListJsVo[] newArray(int size) {
            return new ShowWorkStageDeviceListJsVo[size];
        }
    };
}
