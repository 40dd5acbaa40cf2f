/*
 * Carries a visibility flag plus the list of cities, each holding its workstages. The whole tree
 * is parcelled by handing the list to MapCityVo, which in turn hands its workstages to
 * MapWorkstageVo.
 */
package com.brarevio.book.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ShowPermVo implements Parcelable {
    private boolean show;       //是否显示预约
    private ArrayList<MapCityVo> cityList;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public ArrayList<MapCityVo> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<MapCityVo> cityList) {
        this.cityList = cityList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag goes out as one byte, 1 for true and 0 for false. The constructor treats any
        // non-zero byte as true.
        dest.writeByte(this.show ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.cityList);
    }

    public ShowPermVo() {
    }

    protected ShowPermVo(Parcel in) {
        this.show = in.readByte() != 0;
        // Must follow the flag byte, mirroring the write order.
        this.cityList = in.createTypedArrayList(MapCityVo.CREATOR);
    }

    public static final Creator<ShowPermVo> CREATOR = new Creator<ShowPermVo>() {
        @Override
        public ShowPermVo createFromParcel(Parcel source) {
            return new ShowPermVo(source);
        }

        @Override
        public ShowPermVo[] newArray(int size) {
            return new ShowPermVo[size];
        }
    };
}
