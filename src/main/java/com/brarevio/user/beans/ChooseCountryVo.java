/*
 * Holds a sort string and a list of NationalCodeListVo entries and passes them between components
 * as a Parcelable; writeToParcel and the Parcel constructor must stay in step.
 */
package com.brarevio.user.beans;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.beans.NationalCodeListVo;

import java.util.List;

public class ChooseCountryVo implements Parcelable {


    /**
     * Used by Parcel readers to rebuild instances; newArray returns a null-filled array of the
     * requested size.
     */
    public static final Creator<ChooseCountryVo> CREATOR = new Creator<ChooseCountryVo>() {

        @Override
        public ChooseCountryVo createFromParcel(Parcel parcel) {
            return new ChooseCountryVo(parcel);
        }

        @Override
        public ChooseCountryVo[] newArray(int i) {
            return new ChooseCountryVo[i];
        }
    };

    private String sorted;

    public String getSorted() {
        return sorted;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public List<NationalCodeListVo> getNationalCodeList() {
        return nationalCodeList;
    }

    public void setNationalCodeList(List<NationalCodeListVo> nationalCodeList) {
        this.nationalCodeList = nationalCodeList;
    }

    private List<NationalCodeListVo> nationalCodeList;


    public ChooseCountryVo() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes sorted first, then the list; the Parcel constructor reads in the same order, so a new
     * field must go at the same position in both.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.sorted);
        parcel.writeTypedList(this.nationalCodeList);

    }

    protected ChooseCountryVo(Parcel parcel) {
        this.sorted = parcel.readString();
        // A null list written by writeTypedList comes back as null, not as an empty list.
        this.nationalCodeList = parcel.createTypedArrayList(NationalCodeListVo.CREATOR);

    }


}
