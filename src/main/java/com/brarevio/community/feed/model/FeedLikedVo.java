/*
 * Wraps the user who liked a post so that one like can pass through a Parcel, with the user
 * written as a nested Parcelable.
 */
package com.brarevio.community.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.user.beans.UserVo;

/**
 * One like on a post: the user who liked it.
 */
public class FeedLikedVo implements Parcelable {

    private UserVo likedUser;

    public UserVo getLikedUser() {
        return likedUser;
    }

    public void setLikedUser(UserVo likedUser) {
        this.likedUser = likedUser;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the class name and then the data of likedUser; a null user is written as a null
        // marker and reads back as null.
        dest.writeParcelable(this.likedUser, flags);
    }

    public FeedLikedVo() {
    }

    protected FeedLikedVo(Parcel in) {
        // UserVo's class loader lets the Parcel find UserVo's CREATOR while reading; this line
        // must stay paired with writeParcelable above.
        this.likedUser = in.readParcelable(UserVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<FeedLikedVo> CREATOR = new Parcelable.Creator<FeedLikedVo>() {
        @Override
        public FeedLikedVo createFromParcel(Parcel source) {
            return new FeedLikedVo(source);
        }

        @Override
        public FeedLikedVo[] newArray(int size) {
            return new FeedLikedVo[size];
        }
    };
}
