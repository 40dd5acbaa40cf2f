/*
 * Holds one playable track's data (ids, title, image and sound URLs, duration, counters,
 * timestamps and per-user flags) and carries it between Android components as a Parcelable. An
 * instance is either built empty by the public constructor and filled through setters, or rebuilt
 * from a Parcel by CREATOR. Rebuilding reads the fields back in exactly the order writeToParcel
 * wrote them. Equality rests only on a positive id.
 */
package com.brarevio.musicplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicVo implements Parcelable {

    private int id;
    private int subjectId;
    private String title;
    private String imgUrl;
    private String soundUrl;
    private int duration;
    private int playCnt;
    private int likeCnt;
    private int sort;
    private long createTime;
    private long updateTime;

    private int durationed; // 已播放时间
    private int isLike;
    // 1 是播放完毕, 0 是未播放完毕
    private int isFinished;
    /**
     * SubjectVo compares this flag against 1. A value of 1 lets the track be heard as a trial
     * lesson even when its subject is neither bought nor free; any other value does not.
     */
    private int isAuditions;

    /**
     * Two tracks are equal only when their ids match and are positive. An instance whose id is
     * still 0, such as a fresh one from the no-arg constructor, equals nothing but itself.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof MusicVo))
            return false;
        MusicVo o = (MusicVo) obj;
        // Only o.id is tested for being positive, but because the two ids must also be equal,
        // this.id is positive whenever the result is true.
        return o.id > 0 && o.id == id;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSoundUrl() {
        return soundUrl;
    }

    public void setSoundUrl(String soundUrl) {
        this.soundUrl = soundUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getPlayCnt() {
        return playCnt;
    }

    public void setPlayCnt(int playCnt) {
        this.playCnt = playCnt;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getDurationed() {
        return durationed;
    }

    public void setDurationed(int durationed) {
        this.durationed = durationed;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public int getIsAuditions() {
        return isAuditions;
    }

    public void setIsAuditions(int isAuditions) {
        this.isAuditions = isAuditions;
    }

    public MusicVo() {
    }

    /**
     * No field holds a file descriptor, so there are no special contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order. The Parcel constructor reads in the same order, so
     * a new field must go at the same position on both sides; otherwise every later value is read
     * into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.subjectId);
        dest.writeString(this.title);
        dest.writeString(this.imgUrl);
        dest.writeString(this.soundUrl);
        dest.writeInt(this.duration);
        dest.writeInt(this.playCnt);
        dest.writeInt(this.likeCnt);
        dest.writeInt(this.sort);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.durationed);
        dest.writeInt(this.isLike);
        dest.writeInt(this.isFinished);
        dest.writeInt(this.isAuditions);
    }

    /**
     * Reached only through CREATOR. Each read mirrors one write in writeToParcel, and strings that
     * were written as null come back as null.
     */
    protected MusicVo(Parcel in) {
        this.id = in.readInt();
        this.subjectId = in.readInt();
        this.title = in.readString();
        this.imgUrl = in.readString();
        this.soundUrl = in.readString();
        this.duration = in.readInt();
        this.playCnt = in.readInt();
        this.likeCnt = in.readInt();
        this.sort = in.readInt();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.durationed = in.readInt();
        this.isLike = in.readInt();
        this.isFinished = in.readInt();
        this.isAuditions = in.readInt();
    }

    /**
     * Android finds this static field by name when it unmarshals the type. newArray supplies a
     * typed array when MusicVo values are parcelled as an array.
     */
    public static final Creator<MusicVo> CREATOR = new Creator<MusicVo>() {
        @Override
        public MusicVo createFromParcel(Parcel source) {
            return new MusicVo(source);
        }

        @Override
        public MusicVo[] newArray(int size) {
            return new MusicVo[size];
        }
    };
}
