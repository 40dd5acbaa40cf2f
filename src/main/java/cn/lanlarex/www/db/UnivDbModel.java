/*
 * Holds one row: its own id, the integers country_id, province_id and univ_id, and a name. It
 * implements Parcelable to cross component boundaries.
 */
package cn.lanlarex.www.db;

import android.os.Parcel;
import android.os.Parcelable;

public class UnivDbModel extends com.raizlabs.android.dbflow.structure.BaseModel implements Parcelable {

    public int id;

    public int country_id;

    public int province_id;

    public int univ_id;

    public String name;


    public static final Parcelable.Creator<UnivDbModel> CREATOR = new Parcelable.Creator<UnivDbModel>() {
        @Override
        public UnivDbModel createFromParcel(Parcel in) {
            return new UnivDbModel(in);
        }

        @Override
        public UnivDbModel[] newArray(int size) {
            return new UnivDbModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Four ints then a string are written, and the Parcel constructor reads them back in the same
     * order; writeString accepts null, so a null name comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.country_id);
        dest.writeInt(this.province_id);
        dest.writeInt(this.univ_id);
        dest.writeString(this.name);
    }

    public UnivDbModel() {
    }

    protected UnivDbModel(Parcel in) {
        this.id = in.readInt();
        this.country_id = in.readInt();
        this.province_id = in.readInt();
        this.univ_id = in.readInt();
        this.name = in.readString();
    }
}
