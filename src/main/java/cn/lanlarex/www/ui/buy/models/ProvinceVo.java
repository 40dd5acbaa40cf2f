/*
 * Represents a province with its list of cities, both as a Parcelable and as a node in
 * CascadePicker. getLeaves hands the picker the city list as the next level down, and getName
 * supplies the label. Parceling writes the three strings and then the typed city list, which is
 * read back with CityVo.CREATOR in the same order.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.www.ui.widget.CascadePicker;

import java.util.ArrayList;

public class ProvinceVo implements Parcelable, CascadePicker.CascadeNode{

    private String code;
    private String name;
    private String nameEn;
    private ArrayList<CityVo> citys;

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

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    /**
     * Returns the same list object as getCitys, so a null citys gives the picker a null leaf list.
     */
    @Override
    public ArrayList<? extends CascadePicker.CascadeNode> getLeaves() {
        return citys;
    }

    public ArrayList<CityVo> getCitys() {
        return citys;
    }

    public void setCitys(ArrayList<CityVo> citys) {
        this.citys = citys;
    }

    public ProvinceVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.nameEn);
        // writeTypedList stores a null list as a marker that createTypedArrayList turns back into
        // null, so an absent city list survives a round trip.
        dest.writeTypedList(this.citys);
    }

    protected ProvinceVo(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.nameEn = in.readString();
        this.citys = in.createTypedArrayList(CityVo.CREATOR);
    }

    public static final Creator<ProvinceVo> CREATOR = new Creator<ProvinceVo>() {
        @Override
        public ProvinceVo createFromParcel(Parcel source) {
            return new ProvinceVo(source);
        }

        @Override
        public ProvinceVo[] newArray(int size) {
            return new ProvinceVo[size];
        }
    };
}
