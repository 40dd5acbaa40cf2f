/*
 * Lets a subject comment be handled through the FeedReplyVo shape. The inherited accessors for
 * post id, reply user and liked count are redirected to this class's own moduleId, infoVO and
 * likeCnt fields, so both sets of accessors read and write the same state. For parcelling, the
 * parent writes and reads its part first, and this class appends its own five fields after it.
 */
package com.brarevio.musicplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.community.feed.model.FeedReplyVo;

public class SubjectReplyVo extends FeedReplyVo implements Parcelable {

    private int moduleId;
    private int type;
    private int isSelf;
    private UserVo infoVO;
    private int likeCnt;


    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }


    /**
     * Only delegates to the parent, so the liked flag stays in FeedReplyVo's state rather than a
     * field here.
     */
    @Override
    public int getIsLiked() {
        return super.getIsLiked();
    }

    @Override
    public void setIsLiked(int isLiked) {
        super.setIsLiked(isLiked);
    }

    /**
     * The post id lives in moduleId. For example, setPostId(5) followed by getModuleId() returns
     * 5, and the reverse holds too.
     */
    @Override
    public int getPostId() {
        return getModuleId();
    }

    @Override
    public void setPostId(int postId) {
        setModuleId(postId);
    }


    public UserVo getInfoVO() {
        return infoVO;
    }

    public void setInfoVO(UserVo infoVO) {
        this.infoVO = infoVO;
    }

    /**
     * The reply user and infoVO are one value: setting either one changes what the other getter
     * returns.
     */
    @Override
    public UserVo getReplyUser() {
        return getInfoVO();
    }

    @Override
    public void setReplyUser(UserVo appUserVo) {
        setInfoVO(appUserVo);
    }

    /**
     * The liked count and likeCnt are one value, so the feed-style and subject-style accessors
     * never disagree.
     */
    @Override
    public int getLikedCnt() {
        return getLikeCnt();
    }

    @Override
    public void setLikedCnt(int likedCnt) {
        setLikeCnt(likedCnt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * super.writeToParcel runs first here, and super(in) runs first in the Parcel constructor. The
     * two sides must stay in step or the subclass fields would be read from the parent's bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.moduleId);
        dest.writeInt(this.type);
        dest.writeInt(this.isSelf);
        // writeParcelable stores the object's class name with it, which is why the read side
        // passes UserVo's class loader. A null infoVO is written and read back as null.
        dest.writeParcelable(this.infoVO, flags);
        dest.writeInt(this.likeCnt);
    }

    public SubjectReplyVo() {
    }

    /**
     * Reads the parent's share through super(in), then the five subclass fields in the order they
     * were written.
     */
    protected SubjectReplyVo(Parcel in) {
        super(in);
        this.moduleId = in.readInt();
        this.type = in.readInt();
        this.isSelf = in.readInt();
        this.infoVO = in.readParcelable(UserVo.class.getClassLoader());
        this.likeCnt = in.readInt();
    }

    /**
     * Declared here so that unmarshalling builds a SubjectReplyVo and not the parent type.
     */
    public static final Parcelable.Creator<SubjectReplyVo> CREATOR = new Parcelable.Creator<SubjectReplyVo>() {
        @Override
        public SubjectReplyVo createFromParcel(Parcel source) {
            return new SubjectReplyVo(source);
        }

        @Override
        public SubjectReplyVo[] newArray(int size) {
            return new SubjectReplyVo[size];
        }
    };
}
