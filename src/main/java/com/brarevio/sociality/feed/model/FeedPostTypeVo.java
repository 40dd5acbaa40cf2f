/*
 * Holds two lists for a feed post type, units and company labels, and carries them through an
 * Android Parcel. writeToParcel and the Parcel constructor must handle the fields in the same
 * order, units first and labels second, because CREATOR rebuilds an instance by reading them back
 * in that sequence.
 */
package com.brarevio.sociality.feed.model;

import com.brarevio.community.feed.model.FeedLabelVo;
import com.brarevio.community.feed.model.FeedUnitVo;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class FeedPostTypeVo implements Parcelable{
    private ArrayList<FeedUnitVo> infoUnit;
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

    public void setCompanyLabel(ArrayList<FeedLabelVo> companyLabels) {
        this.companyLabel = companyLabels;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each unit is written through its own writeToParcel and read back with
        // FeedUnitVo.CREATOR. A null list is written as a marker that createTypedArrayList turns
        // back into null.
        dest.writeTypedList(this.infoUnit);
        dest.writeList(this.companyLabel);
    }

    public FeedPostTypeVo() {
    }

    protected FeedPostTypeVo(Parcel in) {
        this.infoUnit = in.createTypedArrayList(FeedUnitVo.CREATOR);
        // readList fills an existing list, so an empty one is created first. A label list written
        // as null therefore comes back as an empty list, not as null.
        this.companyLabel = new ArrayList<FeedLabelVo>();
        in.readList(this.companyLabel, FeedLabelVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeedPostTypeVo> CREATOR = new Parcelable.Creator<FeedPostTypeVo>() {
        @Override
        public FeedPostTypeVo createFromParcel(Parcel source) {
            return new FeedPostTypeVo(source);
        }

        @Override
        public FeedPostTypeVo[] newArray(int size) {
            return new FeedPostTypeVo[size];
        }
    };
}
