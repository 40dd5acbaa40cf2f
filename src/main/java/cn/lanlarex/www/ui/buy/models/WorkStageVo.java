/*
 * Groups workspace items under one geographic area identified by geoCode, with a display city name
 * and a Parcelable form. Identity rests on geoCode alone: equals and hashCode ignore the names and
 * the stage list, so two instances with the same code match in sets, maps or contains checks.
 * Parcel read and write both follow the order geoCode, cityName, geoName, stageList.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class WorkStageVo implements Parcelable {
    private int geoCode;
    private String cityName;
    /**
     * Has no getter or setter; in this class it is assigned only by the Parcel constructor and
     * read by getCityName.
     */
    private String geoName;
    private ArrayList<WorkStageItemVo> stageList = null;

    public int getGeoCode() {
        return geoCode;
    }

    public void setGeoCode(int geoCode) {
        this.geoCode = geoCode;
    }

    public String getCityName() {
        // A non-empty geoName overwrites the cityName field itself, not just the return value.
        // Example: with cityName "A" and geoName "B", this returns "B", and later parcels carry
        // "B" as cityName; an empty geoName leaves cityName untouched.
        if (!TextUtils.isEmpty(geoName))
            cityName = geoName;
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public ArrayList<WorkStageItemVo> getStageList() {
        return stageList;
    }

    public void setStageList(ArrayList<WorkStageItemVo> stageList) {
        this.stageList = stageList;
    }

    public WorkStageVo() {
    }

    protected WorkStageVo(Parcel in) {
        this.geoCode = in.readInt();
        this.cityName = in.readString();
        this.geoName = in.readString();
        this.stageList = in.createTypedArrayList(WorkStageItemVo.CREATOR);
    }


    public static final Creator<WorkStageVo> CREATOR = new Creator<WorkStageVo>() {
        @Override
        public WorkStageVo createFromParcel(Parcel source) {
            return new WorkStageVo(source);
        }

        @Override
        public WorkStageVo[] newArray(int size) {
            return new WorkStageVo[size];
        }
    };

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other == null)
            return false;
        if (!(other instanceof WorkStageVo))
            return false;
        // Only geoCode is compared, which stays consistent with hashCode returning geoCode.
        return this.geoCode == ((WorkStageVo) other).geoCode;
    }

    @Override
    public int hashCode() {
        // Returning geoCode directly makes equal objects hash equal.
        return geoCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.geoCode);
        dest.writeString(this.cityName);
        dest.writeString(this.geoName);
        // stageList is written as a typed list and read back with WorkStageItemVo.CREATOR in the
        // constructor.
        dest.writeTypedList(this.stageList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
