/*
 * Holds two parcelable lists, infoUnit of FeedUnitVo and companyLabel of FeedLabelVo, each with a
 * getter and setter. infoUnit travels as a typed list and companyLabel as a generic list, and the
 * Parcel constructor reads them back in that same order.
 */
package com.brarevio.community.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FeedPostTypeVo implements Parcelable {

    private ArrayList<FeedUnitVo> infoUnit;

    /**
     * 公司标签列表
     */
    private ArrayList<FeedLabelVo> companyLabel;

    public ArrayList<FeedUnitVo> getInfoUnit() {
        return infoUnit;
    }

    public void setInfoUnit(ArrayList<FeedUnitVo> infoUnit) {
        this.infoUnit = infoUnit;
    }

    public ArrayList<FeedLabelVo> getCompanyLabel() {
        return companyLabel;
    }

    public void setCompanyLabel(ArrayList<FeedLabelVo> companyLabel) {
        this.companyLabel = companyLabel;
    }

    public static final Creator<FeedPostTypeVo> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypeArray(size);
        }

        public FeedPostTypeVo readFromParcel(Parcel in) {
            return new FeedPostTypeVo(in);
        }

        public FeedPostTypeVo[] newTypeArray(int size) {
            return new FeedPostTypeVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(infoUnit);
        // writeList stores each element's type with it, unlike the typed list above, so reading
        // back needs a class loader to rebuild FeedLabelVo items.
        dest.writeList(companyLabel);
    }

    /**
     * Empty instance for the setters to fill; both lists stay null until set.
     */
    public FeedPostTypeVo() {
    }

    protected FeedPostTypeVo(Parcel in) {
        infoUnit = in.createTypedArrayList(FeedUnitVo.CREATOR);
        // Starting from an empty list before readList fills it means companyLabel comes back as a
        // list, possibly empty, rather than null.
        companyLabel = new ArrayList<>();
        in.readList(companyLabel, FeedLabelVo.class.getClassLoader());
    }
}
