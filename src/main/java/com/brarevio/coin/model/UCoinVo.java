/*
 * Holds one package and can travel in a Parcel. writeToParcel writes id, amount and price, and the
 * Parcel constructor reads them back in that same order. A field added to one must be added to the
 * other at the same position.
 */
package com.brarevio.coin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * A U-coin package on sale: how many coins it gives and what it costs.
 */
public class UCoinVo implements Parcelable {

    private int id;
    private int amount;
    private BigDecimal price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.amount);
        // BigDecimal is not Parcelable, so the price goes in as a Serializable; a null price comes
        // back as null.
        dest.writeSerializable(this.price);
    }

    public UCoinVo() {
    }

    protected UCoinVo(Parcel in) {
        this.id = in.readInt();
        this.amount = in.readInt();
        this.price = (BigDecimal) in.readSerializable();
    }

    /**
     * Parcel readers use CREATOR to rebuild a package, or an array of them, from a parcel.
     */
    public static final Parcelable.Creator<UCoinVo> CREATOR = new Parcelable.Creator<UCoinVo>() {
        @Override
        public UCoinVo createFromParcel(Parcel source) {
            return new UCoinVo(source);
        }

        @Override
        public UCoinVo[] newArray(int size) {
            return new UCoinVo[size];
        }
    };
}
