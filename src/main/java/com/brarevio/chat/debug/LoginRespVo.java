/*
 * Holds the login response fields that LoginHelper stores in preferences, and can be passed in a
 * Parcel. writeToParcel writes complete, userId and token in that order, and the Parcel
 * constructor must read them back in the same order.
 */
package com.brarevio.chat.debug;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginRespVo implements Parcelable {

    private int complete;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.complete);
        dest.writeInt(this.userId);
        dest.writeString(this.token);
    }

    public LoginRespVo() {
    }

    /**
     * The read order must match writeToParcel. A mismatch would swap the two ints or misread the
     * token.
     */
    protected LoginRespVo(Parcel in) {
        this.complete = in.readInt();
        this.userId = in.readInt();
        this.token = in.readString();
    }

    /**
     * Android's Parcelable contract requires this static CREATOR field to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<LoginRespVo> CREATOR = new Parcelable.Creator<LoginRespVo>() {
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
