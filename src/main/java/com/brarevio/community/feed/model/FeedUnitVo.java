/*
 * Holds an id, an int info type and a unit name, and moves them through a Parcel. writeToParcel
 * writes id, infoType and unitName in that order, and the protected constructor reached through
 * CREATOR reads them back in the same order.
 */
package com.brarevio.community.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedUnitVo implements Parcelable {
    private int id;
    private int infoType;
    private String unitName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.infoType);
        dest.writeString(this.unitName);
    }

    /**
     * Leaves both ints at 0 and the name null, so callers fill it through the setters.
     */
    public FeedUnitVo() {
    }

    /**
     * Must stay in step with writeToParcel: two ints first, then the string.
     */
    protected FeedUnitVo(Parcel in) {
        this.id = in.readInt();
        this.infoType = in.readInt();
        this.unitName = in.readString();
    }

    public static final Creator<FeedUnitVo> CREATOR = new Creator<FeedUnitVo>() {
        @Override
        public FeedUnitVo createFromParcel(Parcel source) {
            return new FeedUnitVo(source);
        }

        @Override
        public FeedUnitVo[] newArray(int size) {
            return new FeedUnitVo[size];
        }
    };
}
