/*
 * Holds one province row, with its own id, a country_id, a province_id and a name, and implements
 * Parcelable so it can be passed in a Bundle or Intent.
 */
package cn.lanlarex.www.db;

import android.os.Parcel;
import android.os.Parcelable;

public class ProvinceDbModel extends com.raizlabs.android.dbflow.structure.BaseModel implements Parcelable {

    public int id;

    public int country_id;

    public int province_id;

    public String name;


    public static final Parcelable.Creator<ProvinceDbModel> CREATOR = new Parcelable.Creator<ProvinceDbModel>() {
        @Override
        public ProvinceDbModel createFromParcel(Parcel in) {
            return new ProvinceDbModel(in);
        }

        @Override
        public ProvinceDbModel[] newArray(int size) {
            return new ProvinceDbModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, country_id, province_id and name in that order; the Parcel constructor must read
     * in the same order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.country_id);
        dest.writeInt(this.province_id);
        dest.writeString(this.name);
    }

    public ProvinceDbModel() {
    }

    protected ProvinceDbModel(Parcel in) {
        this.id = in.readInt();
        this.country_id = in.readInt();
        this.province_id = in.readInt();
        this.name = in.readString();
    }


}
