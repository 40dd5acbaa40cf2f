/*
 * Parcelable value holding a sort string and a list of national code entries, so both can travel
 * inside an Intent or Bundle. writeToParcel writes the string and then the typed list. The
 * protected Parcel constructor, reached through CREATOR, reads them back in that same order.
 * Changing the order on one side only would misread the data.
 */
package cn.lanlarex.www.ui.personal.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.beans.NationalCodeListVo;

import java.util.List;

public class ChooseCountryVo implements Parcelable {

        private String sorted;
        private List<NationalCodeListVo> nationalCodeList;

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

    public ChooseCountryVo(){}
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sorted);
        dest.writeTypedList(this.nationalCodeList);
    }


    /**
     * createFromParcel goes through parse to the Parcel constructor, and newArray goes through
     * newArrayOf, which only allocates an array of nulls.
     */
    public static final Creator<ChooseCountryVo> CREATOR = new Creator<ChooseCountryVo>() {

        public ChooseCountryVo parse(Parcel source) {
            return new ChooseCountryVo(source);
        }


        @Override
        public ChooseCountryVo createFromParcel(Parcel source) {
            return parse(source);
        }

        @Override
        public ChooseCountryVo[] newArray(int size) {
            return newArrayOf(size);
        }

        public ChooseCountryVo[] newArrayOf(int size) {
            return new ChooseCountryVo[size];
        }
    };


    /**
     * Reads the fields in the order writeToParcel wrote them. A list that was written as null
     * comes back as null from createTypedArrayList.
     */
    protected ChooseCountryVo(Parcel in) {
        this.sorted = in.readString();
        this.nationalCodeList = in.createTypedArrayList(NationalCodeListVo.CREATOR);
    }


}
