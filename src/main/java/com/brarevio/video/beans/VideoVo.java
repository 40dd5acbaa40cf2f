package com.brarevio.video.beans;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.brarevio.video.BR;

import java.io.Serializable;

/**
 * A company video as the video API returns it. The counters and the follow flag are observed by
 * the video screens' bindings, so their setters notify the bound views.
 */
public class VideoVo extends BaseObservable implements Serializable {

    /**
     * status value of a video that has been deleted.
     */
    public static final int STATUS_DELETED = 2;

    private int id;
    private String title;
    private String videoSource;
    private String videoCover;
    private int companyId;
    private String companyName;
    private String companyLogo;
    private int isFollowed;
    private int isUser;
    private int likedCnt;
    private int shareCnt;
    private int commentCnt;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideoSource() {
        return videoSource;
    }

    public void setVideoSource(String videoSource) {
        this.videoSource = videoSource;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    @Bindable
    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
        notifyPropertyChanged(BR.isFollowed);
    }

    /**
     * 1 when the video was posted by a user rather than a company.
     */
    public int getIsUser() {
        return isUser;
    }

    public void setIsUser(int isUser) {
        this.isUser = isUser;
    }

    @Bindable
    public int getLikedCnt() {
        return likedCnt;
    }

    public void setLikedCnt(int likedCnt) {
        this.likedCnt = likedCnt;
        notifyPropertyChanged(BR.likedCnt);
    }

    @Bindable
    public int getShareCnt() {
        return shareCnt;
    }

    public void setShareCnt(int shareCnt) {
        this.shareCnt = shareCnt;
        notifyPropertyChanged(BR.shareCnt);
    }

    @Bindable
    public int getCommentCnt() {
        return commentCnt;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
        notifyPropertyChanged(BR.commentCnt);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isDeleted() {
        return status == STATUS_DELETED;
    }

    /**
     * Videos are the same video when their ids match; the presenters look a video up in their
     * list with a probe that carries only the id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoVo)) {
            return false;
        }
        return id == ((VideoVo) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
