/*
 * Wraps a single int type in a Parcelable so it can travel in an Intent or Bundle. writeToParcel
 * writes that int, and CREATOR rebuilds the object through the protected Parcel constructor.
 */
package com.galnenia.urworkzkingutils.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class WebActionModel implements Parcelable {

    private int type;

    public WebActionModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Called by CREATOR below; it expects exactly the one int that writeToParcel wrote.
     */
    protected WebActionModel(Parcel in) {
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebActionModel> CREATOR = new Creator<WebActionModel>() {
        @Override
        public WebActionModel createFromParcel(Parcel in) {
            return new WebActionModel(in);
        }

        @Override
        public WebActionModel[] newArray(int size) {
            return new WebActionModel[size];
        }
    };
}
