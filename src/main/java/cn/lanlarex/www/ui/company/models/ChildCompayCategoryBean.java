/*
 * Travels between activities as a Parcelable. writeToParcel and the Parcel constructor must keep
 * the same field order (id, name, parent), and CREATOR is what Android uses to rebuild an entry.
 */
package cn.lanlarex.www.ui.company.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A company category (second level) under its parent category. Two entries are equal when their
 * ids are, so a selection restored from ids finds its entries in the loaded list.
 */
public class ChildCompayCategoryBean implements Parcelable {
    private int id;
    private String categoryName;
    private int categoryParent;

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

    public int getCategoryParent() {
        return categoryParent;
    }

    /**
     * Leaves id 0, the name null and the parent 0.
     */
    public ChildCompayCategoryBean() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ChildCompayCategoryBean)) return false;
        // Name and parent are ignored, so id 5 "A" equals id 5 "B". List contains, indexOf and
        // remove therefore match by id alone.
        return id == ((ChildCompayCategoryBean) o).id;
    }

    @Override
    public int hashCode() {
        // Returning the id gives equal entries the same hash, as HashMap and HashSet require.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The read order in the Parcel constructor must mirror this write order, or the fields are
        // read into the wrong slots.
        dest.writeInt(this.id);
        dest.writeString(this.categoryName);
        dest.writeInt(this.categoryParent);
    }

    protected ChildCompayCategoryBean(Parcel in) {
        this.id = in.readInt();
        this.categoryName = in.readString();
        this.categoryParent = in.readInt();
    }

    public static final Creator<ChildCompayCategoryBean> CREATOR = new Creator<ChildCompayCategoryBean>() {
        @Override
        public ChildCompayCategoryBean createFromParcel(Parcel source) {
            return new ChildCompayCategoryBean(source);
        }

        @Override
        public ChildCompayCategoryBean[] newArray(int size) {
            return new ChildCompayCategoryBean[size];
        }
    };
}
