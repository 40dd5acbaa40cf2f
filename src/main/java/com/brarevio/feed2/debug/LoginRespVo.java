/*
 * Parcelable holder for a login response: a completion flag, a user id and a token, with plain
 * getters and setters and conversion to and from a Parcel.
 */
package com.brarevio.feed2.debug;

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
        // Field order here must match the Parcel constructor below: complete, userId, then token.
        // A different order would read values into the wrong fields.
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
     * Android finds this field by the name CREATOR when unparcelling. Both overrides delegate to
     * helpers that build one object from the parcel or an empty array of the given size.
     */
    public static final Parcelable.Creator<LoginRespVo> CREATOR = new Parcelable.Creator<LoginRespVo>() {

        public LoginRespVo parseParcel(Parcel in) {
            return new LoginRespVo(in);
        }

        @Override
        public LoginRespVo createFromParcel(Parcel source) {
            return parseParcel(source);
        }

        public LoginRespVo[] newLoginRespVoArray(int size) {
            return new LoginRespVo[size];
        }

        @Override
        public LoginRespVo[] newArray(int size) {
            return newLoginRespVoArray(size);
        }
    };
}
