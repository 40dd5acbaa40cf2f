/*
 * Holds a label's id and name and can be written into and rebuilt from an Android Parcel, so it
 * can travel in an Intent or Bundle.
 */
package com.brarevio.community.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A label a company puts on its posts (for example the kind of job offered).
 */
public class FeedLabelVo implements Parcelable {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor, id first and then
        // name; swapping one side would read the wrong types.
        dest.writeInt(this.id);
        dest.writeString(this.name);
    }

    public FeedLabelVo() {
    }

    protected FeedLabelVo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
    }

    /**
     * The Parcelable framework looks up CREATOR by name to rebuild instances, so it must stay
     * public, static and final.
     */
    public static final Parcelable.Creator<FeedLabelVo> CREATOR = new Parcelable.Creator<FeedLabelVo>() {
        @Override
        public FeedLabelVo createFromParcel(Parcel source) {
            return new FeedLabelVo(source);
        }

        @Override
        public FeedLabelVo[] newArray(int size) {
            return new FeedLabelVo[size];
        }
    };
}
