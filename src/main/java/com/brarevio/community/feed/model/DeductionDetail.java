/*
 * Holds a parcelable value: an id, an enabled flag, a proportion and a points count, each with a
 * getter and setter. The Parcel constructor and writeToParcel keep one fixed order: int id, byte
 * flag, double proportion, int points. CREATOR rebuilds instances through that constructor, so a
 * change to one side must be made on the other too.
 */
package com.brarevio.community.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DeductionDetail implements Parcelable {

    /**
     * Raw Creator: createFromParcel and newArray return Object and forward to the typed helpers
     * below.
     */
    public static final Creator<DeductionDetail> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newDetailArray(size);
        }

        public DeductionDetail readFromParcel(Parcel in) {
            return new DeductionDetail(in);
        }

        public DeductionDetail[] newDetailArray(int size) {
            return new DeductionDetail[size];
        }
    };

    private int id;
    private boolean enable;
    private double deductionProportion;
    private int deductionPoints;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public double getDeductionProportion() {
        return deductionProportion;
    }

    public void setDeductionProportion(double deductionProportion) {
        this.deductionProportion = deductionProportion;
    }

    public int getDeductionPoints() {
        return deductionPoints;
    }

    public void setDeductionPoints(int deductionPoints) {
        this.deductionPoints = deductionPoints;
    }

    public DeductionDetail(Parcel in) {
        id = in.readInt();
        // The flag travels as a single byte, and any non-zero byte reads back as true.
        enable = in.readByte() != 0;
        deductionProportion = in.readDouble();
        deductionPoints = in.readInt();
    }

    /**
     * Creates an empty instance with id 0, enable false and both amounts 0, for the setters to
     * fill.
     */
    public DeductionDetail() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        // true is written as 1 and false as 0, which the != 0 check in the Parcel constructor
        // reverses.
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeDouble(deductionProportion);
        dest.writeInt(deductionPoints);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
