/*
 * Carries one feed post's fields between screens and list rows. Plain getters and setters hold the
 * server data, while contextSpan, isMaxLine and isMeasure hold display state. writeToParcel and
 * the Parcel constructor must keep exactly the same field order and types, because a Parcel is
 * read back by position. CREATOR rebuilds instances through that constructor. Identity for equals
 * and hashCode rests on the id alone. contextSpan is never written to the Parcel, so a copy read
 * back from one starts with it null.
 */
package com.brarevio.infoflow.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.SpannableString;

import cn.lanlarex.businessbase.user.beans.UserVo;

import java.util.Date;
import java.util.List;

/**
 * T is the reply type that getPostReplies hands out; this class itself stores no replies.
 */
public class InfoVo<T extends InfoReplyVo> implements Parcelable {
    private int id;//Info id
    private int userId;
    private String title;
    private int replyCnt;//回复数
    private String imgUrl;
    private int infoType;
    private int status;
    private int top;
    private int postType;
    private int createBy;
    private Date createAt;
    private Date updateAt;
    private UserVo postUser;
    private String content;
    private int flag;

    /**
     * Holds prepared styled text for the content once a caller sets it; it is not part of the
     * Parcel.
     */
    private SpannableString contextSpan;


    private boolean isMaxLine;
    private boolean isMeasure;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getReplyCnt() {
        return replyCnt;
    }

    public void setReplyCnt(int replyCnt) {
        this.replyCnt = replyCnt;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getPostType() {
        return postType;
    }

    public void setPostType(int postType) {
        this.postType = postType;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

    public UserVo getPostUser() {
        return postUser;
    }

    public void setPostUser(UserVo postUser) {
        this.postUser = postUser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public SpannableString getContextSpan() {
        return contextSpan;
    }

    public void setContextSpan(SpannableString contextSpan) {
        this.contextSpan = contextSpan;
    }

    public boolean isMaxLine() {
        return isMaxLine;
    }

    public void setMaxLine(boolean maxLine) {
        isMaxLine = maxLine;
    }

    public boolean isMeasure() {
        return isMeasure;
    }

    public void setMeasure(boolean measure) {
        isMeasure = measure;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof InfoVo))
            return false;
        InfoVo info = (InfoVo) obj;
        // Two posts match only when their ids are equal and non-zero, so an id of 0 never equals
        // another instance. It still equals itself through the identity check above.
        if (id == info.id){
            return id != 0;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // This agrees with equals, because equal posts share an id and so share this hash. All
        // id-0 posts land in one bucket but never compare equal.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.title);
        dest.writeInt(this.replyCnt);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.infoType);
        dest.writeInt(this.status);
        dest.writeInt(this.top);
        dest.writeInt(this.postType);
        dest.writeInt(this.createBy);
        // A null Date is written as -1 and the constructor maps -1 back to null, so a Date of
        // exactly -1 ms would also come back as null.
        dest.writeLong(this.createAt != null ? this.createAt.getTime() : -1);
        dest.writeLong(this.updateAt != null ? this.updateAt.getTime() : -1);
        // postUser is written with the same flags and is read back with UserVo's class loader.
        dest.writeParcelable(this.postUser, flags);
        dest.writeString(this.content);
        dest.writeInt(this.flag);
        // Booleans travel as single bytes, 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.isMaxLine ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMeasure ? (byte) 1 : (byte) 0);
    }

    /**
     * The base version has no replies and returns null rather than an empty list, so callers must
     * check for null.
     */
    public List<T> getPostReplies() {
        return null;
    }


    public InfoVo() {
    }

    /**
     * Reads the fields in the exact order writeToParcel wrote them. Adding or reordering a field
     * needs the same change in both places.
     */
    protected InfoVo(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.title = in.readString();
        this.replyCnt = in.readInt();
        this.imgUrl = in.readString();
        this.infoType = in.readInt();
        this.status = in.readInt();
        this.top = in.readInt();
        this.postType = in.readInt();
        this.createBy = in.readInt();
        long tmpCreateAt = in.readLong();
        this.createAt = tmpCreateAt == -1 ? null : new Date(tmpCreateAt);
        long tmpUpdateAt = in.readLong();
        this.updateAt = tmpUpdateAt == -1 ? null : new Date(tmpUpdateAt);
        this.postUser = in.readParcelable(UserVo.class.getClassLoader());
        this.content = in.readString();
        this.flag = in.readInt();
        this.isMaxLine = in.readByte() != 0;
        this.isMeasure = in.readByte() != 0;
    }

    /**
     * With the raw Creator type, instances come back as InfoVo with an unchecked T.
     */
    public static final Creator<InfoVo> CREATOR = new Creator<InfoVo>() {
        @Override
        public InfoVo createFromParcel(Parcel source) {
            return new InfoVo(source);
        }

        @Override
        public InfoVo[] newArray(int size) {
            return new InfoVo[size];
        }
    };
}
