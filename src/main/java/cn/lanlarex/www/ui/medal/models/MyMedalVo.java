/*
 * Carries a user's login-day count, medal count and list of UserMedalVo entries between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same three
 * values in the same order. CREATOR is what the platform uses to rebuild an instance from a
 * Parcel.
 */
package cn.lanlarex.www.ui.medal.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.user.beans.UserMedalVo;

import java.util.ArrayList;

public class MyMedalVo implements Parcelable {


    private int loginDays;
    private int medalCount;
    /**
     * Sent as a typed list; a null list is written as a null marker and comes back as null.
     */
    private ArrayList<UserMedalVo> userMedals;


    public int getLoginDays() {
        return loginDays;
    }

    public void setLoginDays(int loginDays) {
        this.loginDays = loginDays;
    }

    public int getMedalCount() {
        return medalCount;
    }

    public void setMedalCount(int medalCount) {
        this.medalCount = medalCount;
    }

    public ArrayList<UserMedalVo> getUserMedals() {
        return userMedals;
    }

    public void setUserMedals(ArrayList<UserMedalVo> userMedals) {
        this.userMedals = userMedals;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.loginDays);
        dest.writeInt(this.medalCount);
        dest.writeTypedList(this.userMedals);
    }

    public MyMedalVo() {
    }

    /**
     * Reads loginDays, then medalCount, then the list, mirroring writeToParcel; swapping any two
     * reads would shift every later value.
     */
    protected MyMedalVo(Parcel in) {
        this.loginDays = in.readInt();
        this.medalCount = in.readInt();
        this.userMedals = in.createTypedArrayList(UserMedalVo.CREATOR);
    }

    public static final Parcelable.Creator<MyMedalVo> CREATOR = new Parcelable.Creator<MyMedalVo>() {
        @Override
        public MyMedalVo createFromParcel(Parcel source) {
            return new MyMedalVo(source);
        }

        @Override
        public MyMedalVo[] newArray(int size) {
            return new MyMedalVo[size];
        }
    };
}
