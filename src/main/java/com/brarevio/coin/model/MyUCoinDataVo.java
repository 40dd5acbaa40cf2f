/*
 * Carries the two UCoin amount strings and the list of purchasable UCoin products across a Parcel;
 * UCoinPresenter receives it from the home-page request and hands it to the view. writeToParcel
 * and the protected Parcel constructor must keep the same field order, because a Parcel stores
 * values in sequence without field names.
 */
package com.brarevio.coin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MyUCoinDataVo implements Parcelable {

    /* UCoin数量 */
    private String androidUAmount;

    /* iOS端UCoin数量 */
    private String iosUAmount;

    /* UCoin产品列表 */
    private ArrayList<UCoinVo> ubetProductList;

    public String getAndroidUAmount() {
        return androidUAmount;
    }

    public void setAndroidUAmount(String androidUAmount) {
        this.androidUAmount = androidUAmount;
    }

    public String getIosUAmount() {
        return iosUAmount;
    }

    public void setIosUAmount(String iosUAmount) {
        this.iosUAmount = iosUAmount;
    }

    public ArrayList<UCoinVo> getUbetProductList() {
        return ubetProductList;
    }

    public void setUbetProductList(ArrayList<UCoinVo> ubetProductList) {
        this.ubetProductList = ubetProductList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.androidUAmount);
        dest.writeString(this.iosUAmount);
        // writeTypedList stores each UCoinVo through its own writeToParcel, so UCoinVo must stay
        // Parcelable; a null list is recorded as null, not as empty.
        dest.writeTypedList(this.ubetProductList);
    }

    public MyUCoinDataVo() {
    }

    protected MyUCoinDataVo(Parcel in) {
        this.androidUAmount = in.readString();
        this.iosUAmount = in.readString();
        // Rebuilds the list with UCoinVo.CREATOR, mirroring writeTypedList above, so a list
        // written as null comes back as null.
        this.ubetProductList = in.createTypedArrayList(UCoinVo.CREATOR);
    }

    public static final Parcelable.Creator<MyUCoinDataVo> CREATOR = new Parcelable.Creator<MyUCoinDataVo>() {
        @Override
        public MyUCoinDataVo createFromParcel(Parcel source) {
            return new MyUCoinDataVo(source);
        }

        @Override
        public MyUCoinDataVo[] newArray(int size) {
            return new MyUCoinDataVo[size];
        }
    };
}
