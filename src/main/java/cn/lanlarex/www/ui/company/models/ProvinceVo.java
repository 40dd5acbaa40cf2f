/*
 * Holds a province's code, name and list of CityVo, and serves as a CascadePicker node whose
 * leaves are those cities, so a picker can step from province to city. The whole two-level tree
 * travels through a Parcel: the province's two strings are written first, then the city list, with
 * each city written by CityVo's own writeToParcel and rebuilt through CityVo.CREATOR.
 */
package cn.lanlarex.www.ui.company.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.www.ui.widget.CascadePicker;

import java.util.ArrayList;

public class ProvinceVo implements Parcelable, CascadePicker.CascadeNode {
    private String geoCode;
    private ArrayList<CityVo> cities;

    private String geoName;

    public String getGeoCode() {
        return geoCode;
    }

    public void setGeoCode(String geoCode) {
        this.geoCode = geoCode;
    }

    public ArrayList<CityVo> getCities() {
        return cities;
    }

    public void setCities(ArrayList<CityVo> cities) {
        this.cities = cities;
    }

    public String getGeoName() {
        return geoName;
    }

    public void setGeoName(String geoName) {
        this.geoName = geoName;
    }


    /**
     * The order is code, name, then cities, and the Parcel constructor must read in that same
     * order. writeTypedList also accepts a null list, which createTypedArrayList reads back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.geoCode);
        dest.writeString(this.geoName);
        dest.writeTypedList(this.cities);
    }

    public ProvinceVo() {
    }

    protected ProvinceVo(Parcel in) {
        this.geoCode = in.readString();
        this.geoName = in.readString();
        this.cities = in.createTypedArrayList(CityVo.CREATOR);
    }

    public static final Parcelable.Creator<ProvinceVo> CREATOR = new Parcelable.Creator<ProvinceVo>() {
        @Override
        public ProvinceVo createFromParcel(Parcel source) {
            return new ProvinceVo(source);
        }

        @Override
        public ProvinceVo[] newArray(int size) {
            return new ProvinceVo[size];
        }
    };

    @Override
    public String getName() {
        return geoName;
    }

    /**
     * Returns the same list object held in cities, or null if none was set, so changes made
     * through it show up in getCities.
     */
    @Override
    public ArrayList<? extends CascadePicker.CascadeNode> getLeaves() {
        return cities;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
