/*
 * Holds the login response fields complete, userId and token and carries them across Android
 * parcels.
 */
package com.galnenia.urworkzkingutils.widget.librunner;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginRespVo implements Parcelable {
    /** COMPLETION. */
    private int complete;
    /** userID. */
    private int userId;
    private String token;


    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Returns 0 since no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in the order complete, userId, token; the Parcel constructor reads
        // the same order, so any change must be made in both.
        dest.writeInt(this.complete);
        dest.writeInt(this.userId);
        dest.writeString(this.token);
    }

    public LoginRespVo() {
    }

    protected LoginRespVo(Parcel in) {
        this.complete = in.readInt();
        this.userId = in.readInt();
        this.token = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR; it rebuilds objects through the protected Parcel
     * constructor and sizes arrays for newArray.
     */
    public static final Creator<LoginRespVo> CREATOR = new Creator<LoginRespVo>() {
        @Override
        public LoginRespVo createFromParcel(Parcel source) {
            return new LoginRespVo(source);
        }

        @Override
        public LoginRespVo[] newArray(int size) {
            return new LoginRespVo[size];
        }
    };
}
