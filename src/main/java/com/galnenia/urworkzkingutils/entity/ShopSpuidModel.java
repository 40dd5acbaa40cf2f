/*
 * Carries an int spuId and an int type between Android components as a Parcelable. writeToParcel
 * writes spuId and then type, and CREATOR rebuilds the object through the Parcel constructor,
 * which reads them back in that same order.
 */
package com.galnenia.urworkzkingutils.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopSpuidModel implements Parcelable {

    private int spuId;
    private int type;

    public ShopSpuidModel(int spuId, int type) {
        this.spuId = spuId;
        this.type = type;
    }

    /**
     * Reads fields in the order writeToParcel wrote them; since both are ints, swapping the two
     * reads would silently exchange spuId and type instead of failing.
     */
    protected ShopSpuidModel(Parcel in) {
        spuId = in.readInt();
        type = in.readInt();
    }

    public static final Creator<ShopSpuidModel> CREATOR = new Creator<ShopSpuidModel>() {
        @Override
        public ShopSpuidModel createFromParcel(Parcel in) {
            return new ShopSpuidModel(in);
        }

        @Override
        public ShopSpuidModel[] newArray(int size) {
            return new ShopSpuidModel[size];
        }
    };

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(spuId);
        dest.writeInt(type);
    }
}
