/*
 * Parcelable holder for a login response, carrying a completion flag, a user id and a token
 * between components through a Parcel.
 */
package com.brarevio.librunner;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginRespVo implements Parcelable {

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the parcel.
        return 0;
    }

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

    /**
     * Android looks up this static CREATOR to rebuild instances. newArray only allocates an array
     * whose slots are null.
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written as complete, userId, token. The Parcel constructor must read them
        // in that same order, or values land in the wrong fields.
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
}
