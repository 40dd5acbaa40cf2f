/*
 * Holds one country row, an auto-increment id, a country_id and a name, and implements Parcelable
 * so it can pass between Android components.
 */
package cn.lanlarex.www.db;

import android.os.Parcel;
import android.os.Parcelable;

public class CountryDbModel extends com.raizlabs.android.dbflow.structure.BaseModel implements Parcelable {

    public int id;

    public int country_id;

    public String name;

    public static final Parcelable.Creator<CountryDbModel> CREATOR = new Parcelable.Creator<CountryDbModel>() {
        @Override
        public CountryDbModel createFromParcel(Parcel in) {
            return new CountryDbModel(in);
        }

        @Override
        public CountryDbModel[] newArray(int size) {
            return new CountryDbModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out in the order id, country_id, name; the Parcel constructor reads them back in
     * that order, so both must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.country_id);
        dest.writeString(this.name);
    }

    public CountryDbModel() {
    }

    protected CountryDbModel(Parcel in) {
        this.id = in.readInt();
        this.country_id = in.readInt();
        this.name = in.readString();
    }


}
