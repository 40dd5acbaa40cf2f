/*
 * Holds a city's code, name and list of workstages, and lets Android pass the whole group between
 * components as a Parcel. Each workstage is flattened through its own CREATOR, so one city parcel
 * carries the full nested tree.
 */
package cn.lanlarex.map.beans;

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
        // The Parcel constructor reads these three values in this same order, so adding or moving
        // a field on one side only would shift every later read.
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeTypedList(this.workstages);
    }

    public MapCityVo() {
    }

    protected MapCityVo(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        // A list that was null at write time is stored as a negative count and comes back as null,
        // not as an empty list.
        this.workstages = in.createTypedArrayList(MapWorkstageVo.CREATOR);
    }

    public static final Parcelable.Creator<MapCityVo> CREATOR = new Parcelable.Creator<MapCityVo>() {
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
