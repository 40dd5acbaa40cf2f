/*
 * Holds a city's code and name as a childless node of the cascade picker and carries it between
 * Android components through a Parcel. Instances are built with the no-argument constructor and
 * setters, or rebuilt by CREATOR from a Parcel that writeToParcel filled.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.www.ui.widget.CascadePicker;

import java.util.ArrayList;

/**
 * A city of the province/city picker. It is the last level, so it has no leaves.
 */
public class CityVo implements CascadePicker.CascadeNode, Parcelable {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CityVo() {
    }

    @Override
    public ArrayList<? extends CascadePicker.CascadeNode> getLeaves() {
        // Returns null rather than an empty list, so code walking the picker tree must handle null
        // at this level.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
    }

    protected CityVo(Parcel in) {
        // Reads code and then name, the order writeToParcel writes them. Swapping either side
        // would exchange the two fields.
        this.code = in.readString();
        this.name = in.readString();
    }

    public static final Creator<CityVo> CREATOR = new Creator<CityVo>() {
        @Override
        public CityVo createFromParcel(Parcel source) {
            return new CityVo(source);
        }

        @Override
        public CityVo[] newArray(int size) {
            return new CityVo[size];
        }
    };
}
