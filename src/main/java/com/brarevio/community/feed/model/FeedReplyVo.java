/*
 * Extends InfoReplyVo with a real name, a like count and a liked flag, and extends its parcel form
 * to match. writeToParcel writes the parent's fields first and these three after. The Parcel
 * constructor calls super(in) to read the parent's part, then reads the three new fields in the
 * same order.
 */
package com.brarevio.community.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.brarevio.infoflow.models.InfoReplyVo;

public class FeedReplyVo extends InfoReplyVo {

    private String realName;
    //点赞数量
    private int likedCnt;
    /**
     * An int flag parcelled as a full int; nothing here limits it to 0 or 1.
     */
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

    /**
     * Declared here so that unparceling yields FeedReplyVo rather than the parent type; the raw
     * Creator forwards to the typed helpers.
     */
    public static final Parcelable.Creator<FeedReplyVo> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newReplyArray(size);
        }

        public FeedReplyVo readFromParcel(Parcel in) {
            return new FeedReplyVo(in);
        }

        public FeedReplyVo[] newReplyArray(int size) {
            return new FeedReplyVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must be written before these, because the constructor's super(in)
        // reads them first.
        super.writeToParcel(dest, flags);
        dest.writeString(realName);
        dest.writeInt(likedCnt);
        dest.writeInt(isLiked);

    }

    public FeedReplyVo() {
    }

    protected FeedReplyVo(Parcel in) {
        super(in);
        this.realName = in.readString();
        this.likedCnt = in.readInt();
        this.isLiked = in.readInt();
    }
}
