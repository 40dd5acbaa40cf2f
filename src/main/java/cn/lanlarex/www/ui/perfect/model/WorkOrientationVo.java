/*
 * A parcelable id-and-name pair whose identity is its id alone. Both equals and hashCode use only
 * the id, so list lookups and hash sets match entries by id whatever their names. The parcel round
 * trip writes and reads the id first and the name second.
 */
package cn.lanlarex.www.ui.perfect.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A sub-industry (work orientation) under a trade. Two entries are equal when their ids are.
 */
public class WorkOrientationVo implements Parcelable {
    private int id;
    private String categoryName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public WorkOrientationVo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkOrientationVo)) return false;
        return id == ((WorkOrientationVo) o).id;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals: entries with id 5 and the names
        // "A" and "B" are equal and hash to 5.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.categoryName);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, int first and then string;
     * reordering either side would put the data in the wrong fields.
     */
    protected WorkOrientationVo(Parcel in) {
        this.id = in.readInt();
        this.categoryName = in.readString();
    }

    /**
     * Parcel and Bundle rebuild instances through this field, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<WorkOrientationVo> CREATOR = new Creator<WorkOrientationVo>() {
        @Override
        public WorkOrientationVo createFromParcel(Parcel source) {
            return new WorkOrientationVo(source);
        }

        @Override
        public WorkOrientationVo[] newArray(int size) {
            return new WorkOrientationVo[size];
        }
    };
}
