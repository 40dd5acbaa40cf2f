package com.brarevio.infoflow.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.user.beans.UserVo;

/**
 * A reply to an info item. It carries the info fields (id, content, time, user id) plus the post
 * it belongs to, the reply it answers (0 for none) and the replying user.
 */
public class InfoReplyVo extends InfoVo<InfoReplyVo> {

    private int postId;
    private int replyId;
    private UserVo replyUser;

    /**
     * View type of the row showing this reply in a reply list; 0 is an ordinary reply row. Only
     * kept in memory, never sent or parcelled.
     */
    private transient int holderType;

    public int getPostId() {
        return postId;
    }

    public void setPostId(int postId) {
        this.postId = postId;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public UserVo getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(UserVo replyUser) {
        this.replyUser = replyUser;
    }

    public int getHolderType() {
        return holderType;
    }

    public void setHolderType(int holderType) {
        this.holderType = holderType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The info fields go first; InfoReplyVo(Parcel) reads them back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.postId);
        dest.writeInt(this.replyId);
        dest.writeParcelable(this.replyUser, flags);
    }

    public InfoReplyVo() {
    }

    protected InfoReplyVo(Parcel in) {
        super(in);
        this.postId = in.readInt();
        this.replyId = in.readInt();
        this.replyUser = in.readParcelable(UserVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<InfoReplyVo> CREATOR = new Parcelable.Creator<InfoReplyVo>() {
        @Override
        public InfoReplyVo createFromParcel(Parcel source) {
            return new InfoReplyVo(source);
        }

        @Override
        public InfoReplyVo[] newArray(int size) {
            return new InfoReplyVo[size];
        }
    };
}
