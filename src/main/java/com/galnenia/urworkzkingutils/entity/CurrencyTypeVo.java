/*
 * Carries a currency's sign and unit code between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, sign then
 * enUnit; swapping either side would put each value into the other field.
 */
package com.galnenia.urworkzkingutils.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Currency of a price or order: the sign shown before amounts (for example "¥") and the English
 * unit code (for example "CNY", "SGD").
 */
public class CurrencyTypeVo implements Parcelable {

    private String sign;
    private String enUnit;

    public CurrencyTypeVo() {
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getEnUnit() {
        return enUnit;
    }

    public void setEnUnit(String enUnit) {
        this.enUnit = enUnit;
    }

    @Override
    public int describeContents() {
        // Zero because the object holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sign);
        dest.writeString(this.enUnit);
    }

    protected CurrencyTypeVo(Parcel in) {
        this.sign = in.readString();
        this.enUnit = in.readString();
    }

    /**
     * Android rebuilds the object through this public static CREATOR field; newArray builds the
     * arrays used for parcelled lists.
     */
    public static final Creator<CurrencyTypeVo> CREATOR = new Creator<CurrencyTypeVo>() {
        @Override
        public CurrencyTypeVo createFromParcel(Parcel source) {
            return new CurrencyTypeVo(source);
        }

        @Override
        public CurrencyTypeVo[] newArray(int size) {
            return new CurrencyTypeVo[size];
        }
    };
}
