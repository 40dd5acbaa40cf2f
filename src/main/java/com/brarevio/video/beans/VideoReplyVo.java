package com.brarevio.video.beans;

import android.text.SpannableString;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.video.BR;

import java.io.Serializable;

/**
 * One comment on a video. The like flag and like count are observed by the reply row binding.
 */
public class VideoReplyVo extends BaseObservable implements Serializable {

    private int id;
    private int userId;
    private String content;
    private long createAt;
    private int isLiked;
    private int likeCnt;
    private UserVo infoVO;

    /**
     * Styled content built once by the reply row and reused on later binds; never sent or stored.
     */
    private transient SpannableString contextSpan;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Creation time in milliseconds since the epoch.
     */
    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    @Bindable
    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
        notifyPropertyChanged(BR.isLiked);
    }

    @Bindable
    public int getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
        notifyPropertyChanged(BR.likeCnt);
    }

    /**
     * The user who wrote the comment.
     */
    public UserVo getInfoVO() {
        return infoVO;
    }

    public void setInfoVO(UserVo infoVO) {
        this.infoVO = infoVO;
    }

    public SpannableString getContextSpan() {
        return contextSpan;
    }

    public void setContextSpan(SpannableString contextSpan) {
        this.contextSpan = contextSpan;
    }
}
