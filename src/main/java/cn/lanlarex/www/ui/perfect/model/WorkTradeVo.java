/*
 * A parcelable trade with an id, a name and a nested list of sub-industries. Its identity is the
 * id alone, through equals and hashCode. Its parcel form nests each sub-industry through
 * WorkOrientationVo's own CREATOR.
 */
package cn.lanlarex.www.ui.perfect.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A trade (industry) with its sub-industries. Two entries are equal when their ids are, so a
 * trade passed in with only id and name set still finds its place in the loaded list.
 */
public class WorkTradeVo implements Parcelable {
    private int id;
    private String categoryName;
    /**
     * Null unless filled by parsing or unparcelling. The getter returns this list itself, not a
     * copy, so callers that change it change the trade.
     */
    private ArrayList<WorkOrientationVo> childUserCategory;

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

    public ArrayList<WorkOrientationVo> getChildUserCategory() {
        return childUserCategory;
    }

    public WorkTradeVo() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkTradeVo)) return false;
        return id == ((WorkTradeVo) o).id;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: a trade with id 12 hashes to 12 whether or not its name or
        // children are set.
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
        // A null list also survives the round trip as null, because writeTypedList marks it and
        // createTypedArrayList returns null for that mark.
        dest.writeTypedList(this.childUserCategory);
    }

    protected WorkTradeVo(Parcel in) {
        this.id = in.readInt();
        this.categoryName = in.readString();
        // Each sub-industry is rebuilt through WorkOrientationVo.CREATOR, so this read must stay
        // last, matching the write order id, name, list.
        this.childUserCategory = in.createTypedArrayList(WorkOrientationVo.CREATOR);
    }

    public static final Creator<WorkTradeVo> CREATOR = new Creator<WorkTradeVo>() {
        @Override
        public WorkTradeVo createFromParcel(Parcel source) {
            return new WorkTradeVo(source);
        }

        @Override
        public WorkTradeVo[] newArray(int size) {
            return new WorkTradeVo[size];
        }
    };
}
