/*
 * Holds one row of the country code list as four Strings and an int, and carries it across Intents
 * as a Parcelable. writeToParcel writes the five fields in declaration order, and the Parcel
 * constructor reads them back in that order, so the two must change together.
 */
package cn.lanlarex.businessbase.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country calling code of the country picker: the code, the region name in Chinese and English, the index letter it is sorted under, and the row type (country row or section title).
 */
public class NationalCodeListVo implements Parcelable {

    private String nationalCode;
    private String region;
    private String regionEn;
    /**
     * A String, so the index key is whatever text the data supplies; it is parceled like the other
     * Strings.
     */
    private String sorted;
    /**
     * An int row type, 0 until set; it rides along with the data so a restored list keeps its
     * title rows.
     */
    private int type;

    public NationalCodeListVo() {
    }

    public String getNationalCode() {
        return nationalCode;
    }

    public void setNationalCode(String nationalCode) {
        this.nationalCode = nationalCode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegionEn() {
        return regionEn;
    }

    public void setRegionEn(String regionEn) {
        this.regionEn = regionEn;
    }

    public String getSorted() {
        return sorted;
    }

    public void setSorted(String sorted) {
        this.sorted = sorted;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four Strings may be null; readString returns null for each of them.
        dest.writeString(this.nationalCode);
        dest.writeString(this.region);
        dest.writeString(this.regionEn);
        dest.writeString(this.sorted);
        // Written last and read last; a field added before it shifts this read.
        dest.writeInt(this.type);
    }

    protected NationalCodeListVo(Parcel in) {
        this.nationalCode = in.readString();
        this.region = in.readString();
        this.regionEn = in.readString();
        this.sorted = in.readString();
        this.type = in.readInt();
    }

    /**
     * Looked up by name by Android when rebuilding rows from a Parcel or from a Bundle of
     * Parcelables.
     */
    public static final Creator<NationalCodeListVo> CREATOR = new Creator<NationalCodeListVo>() {
        @Override
        public NationalCodeListVo createFromParcel(Parcel source) {
            return new NationalCodeListVo(source);
        }

        @Override
        public NationalCodeListVo[] newArray(int size) {
            return new NationalCodeListVo[size];
        }
    };
}
