/*
 * Holds one city's code and display name, carries both across a Parcel, and serves as a
 * CascadePicker node that has no children. ProvinceVo holds a list of these as its leaves, so a
 * city is always the last level a picker can reach.
 */
package cn.lanlarex.www.ui.company.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.www.ui.widget.CascadePicker;

import java.util.ArrayList;

public class CityVo implements Parcelable, CascadePicker.CascadeNode {

    private String geoCode;
    private String geoName;

    public String getGeoCode() {
        return geoCode;
    }

    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.geoCode);
        dest.writeString(this.geoName);
    }

    public CityVo() {
    }

    protected CityVo(Parcel in) {
        this.geoCode = in.readString();
        this.geoName = in.readString();
    }

    public static final Parcelable.Creator<CityVo> CREATOR = new Parcelable.Creator<CityVo>() {
        @Override
        public CityVo createFromParcel(Parcel source) {
            return new CityVo(source);
        }

        @Override
        public CityVo[] newArray(int size) {
            return new CityVo[size];
        }
    };

    /**
     * Returns geoName, the same value as getGeoName, so the picker labels a city by its name.
     */
    @Override
    public String getName() {
        return geoName;
    }

    /**
     * Returns null rather than an empty list, so code walking the picker tree gets null at a city,
     * not an empty branch.
     */
    @Override
    public ArrayList<? extends CascadePicker.CascadeNode> getLeaves() {
        return null;
    }
}
