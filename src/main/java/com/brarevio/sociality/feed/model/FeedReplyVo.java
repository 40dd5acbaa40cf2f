/*
 * Extends the inherited reply model with a display name, a like count and an int like flag, and
 * carries all of it through a Parcel. Both writeToParcel and the Parcel constructor pass the
 * parent's fields to the superclass first. They then handle the three own fields in the same
 * order: name, count, flag.
 */
package com.brarevio.sociality.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarevio.infoflow.models.InfoReplyVo;

public class FeedReplyVo extends InfoReplyVo {
    private String realName;
    private int likedCnt;
    private int isLiked;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getLikedCnt() {
        return likedCnt;
    }

    public void setLikedCnt(int likedCnt) {
        this.likedCnt = likedCnt;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields come first in the stream to match super(in) in the constructor. Reordering
        // either side shifts every later read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.realName);
        dest.writeInt(this.likedCnt);
        dest.writeInt(this.isLiked);
    }

    public FeedReplyVo() {
    }

    protected FeedReplyVo(Parcel in) {
        super(in);
        this.realName = in.readString();
        this.likedCnt = in.readInt();
        this.isLiked = in.readInt();
    }

    public static final Parcelable.Creator<FeedReplyVo> CREATOR = new Parcelable.Creator<FeedReplyVo>() {
        @Override
        public FeedReplyVo createFromParcel(Parcel source) {
            return new FeedReplyVo(source);
        }

        @Override
        public FeedReplyVo[] newArray(int size) {
            return new FeedReplyVo[size];
        }
    };
}
