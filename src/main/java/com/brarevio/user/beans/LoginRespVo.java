/*
 * Carries a login response (completion flag, user id, new-user flag and token) as plain fields
 * that can be passed between components as a Parcelable.
 */
package com.brarevio.user.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginRespVo implements Parcelable {
    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    private int complete;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    private int userId;

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    private int isNewUser;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    private String token;






    public static final Creator<LoginRespVo> CREATOR = new Creator<LoginRespVo>() {

        @Override
        public LoginRespVo createFromParcel(Parcel parcel) {
            return new LoginRespVo(parcel);
        }

        @Override
        public LoginRespVo[] newArray(int i) {
            return new LoginRespVo[i];
        }
    };


    public LoginRespVo() {
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The order is complete, userId, isNewUser, token; the Parcel constructor reads the ints by
     * position, so swapping two writes would swap their values without any error.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.complete);
        parcel.writeInt(this.userId);
        parcel.writeInt(this.isNewUser);
        parcel.writeString(this.token);


    }

    protected LoginRespVo(Parcel parcel) {
        this.complete = parcel.readInt();
        this.userId = parcel.readInt();
        this.isNewUser = parcel.readInt();
        // A null token written by writeString is read back as null.
        this.token = parcel.readString();
    }


}
