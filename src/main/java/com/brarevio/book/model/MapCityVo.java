/*
 * Holds one city, identified by a code and a name, together with the workstages in it, and lets
 * Android pass it between components inside a Parcel. writeToParcel and the Parcel constructor
 * handle the same three fields in the same order. The nested list is rebuilt through
 * MapWorkstageVo's own CREATOR.
 */
package com.brarevio.book.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MapCityVo implements Parcelable {
    private String code;
    private String name;
    private ArrayList<MapWorkstageVo> workstages;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<MapWorkstageVo> getWorkstages() {
        return workstages;
    }

    public void setWorkstages(ArrayList<MapWorkstageVo> workstages) {
        this.workstages = workstages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        // A null list is written as a length marker and comes back as null, not as an empty list,
        // when the constructor reads it.
        dest.writeTypedList(this.workstages);
    }

    public MapCityVo() {
    }

    protected MapCityVo(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        // Must stay third, after the two strings, to match the write order above.
        this.workstages = in.createTypedArrayList(MapWorkstageVo.CREATOR);
    }

    public static final Creator<MapCityVo> CREATOR = new Creator<MapCityVo>() {
        @Override
        public MapCityVo createFromParcel(Parcel source) {
            return new MapCityVo(source);
        }

        @Override
        public MapCityVo[] newArray(int size) {
            return new MapCityVo[size];
        }
    };
}
