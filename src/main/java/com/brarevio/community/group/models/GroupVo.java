/*
 * Carries one group's details as received from the server: id, image, name, summary, several int
 * flags and counts, an owner id, three string fields for times and post count, and a list of
 * UserVo members. Equality and hashing depend only on id, so instances loaded at different times
 * for the same group compare equal. The object travels between screens as a Parcelable, with
 * writeToParcel and the Parcel constructor mirroring each other field by field.
 */
package com.brarevio.community.group.models;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.user.beans.UserVo;

import java.util.List;

public class GroupVo implements Parcelable {
    private int id;
    private String groupImage;
    private String groupName;
    private String groupSummary;
    private int flag;
    private int groupType;
    private int isVisible;
    private int status;
    private int isFree;
    private int maxNumber;
    private int userId;
    private int memberCount;
    private int massCount;
    private int isManager;
    private int isApply;

    private String createTime;
    private String updateTime;
    /**
     * postCount is kept as a String, not an int, and is parcelled with writeString.
     */
    private String postCount;

    /**
     * May be null: a null list written by writeTypedList comes back as null from
     * createTypedArrayList.
     */
    private List<UserVo> groupMemberList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGroupImage() {
        return groupImage;
    }

    public void setGroupImage(String groupImage) {
        this.groupImage = groupImage;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupSummary() {
        return groupSummary;
    }

    public void setGroupSummary(String groupSummary) {
        this.groupSummary = groupSummary;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getMassCount() {
        return massCount;
    }

    public void setMassCount(int massCount) {
        this.massCount = massCount;
    }

    public int getIsManager() {
        return isManager;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }


    public int getIsApply() {
        return isApply;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getPostCount() {
        return postCount;
    }

    public void setPostCount(String postCount) {
        this.postCount = postCount;
    }

    public List<UserVo> getGroupMemberList() {
        return groupMemberList;
    }

    public void setGroupMemberList(List<UserVo> groupMemberList) {
        this.groupMemberList = groupMemberList;
    }

    public GroupVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof GroupVo)) {
            return false;
        }
        return ((GroupVo) obj).getId() == id;
    }

    @Override
    public int hashCode() {
        // Returning id keeps hashCode consistent with equals: equal ids give equal hashes, so two
        // copies of group 42 both hash to 42.
        return id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in declaration order, with ints and strings interleaved. The Parcel
        // constructor must read the same types in the same sequence, or every later field is
        // misread.
        dest.writeInt(this.id);
        dest.writeString(this.groupImage);
        dest.writeString(this.groupName);
        dest.writeString(this.groupSummary);
        dest.writeInt(this.flag);
        dest.writeInt(this.groupType);
        dest.writeInt(this.isVisible);
        dest.writeInt(this.status);
        dest.writeInt(this.isFree);
        dest.writeInt(this.maxNumber);
        dest.writeInt(this.userId);
        dest.writeInt(this.memberCount);
        dest.writeInt(this.massCount);
        dest.writeInt(this.isManager);
        dest.writeInt(this.isApply);
        dest.writeString(this.createTime);
        dest.writeString(this.updateTime);
        dest.writeString(this.postCount);
        // writeTypedList writes the list size followed by each UserVo's own parcel data, and its
        // position must match the createTypedArrayList call in the constructor.
        dest.writeTypedList(this.groupMemberList);
    }

    protected GroupVo(Parcel in) {
        this.id = in.readInt();
        this.groupImage = in.readString();
        this.groupName = in.readString();
        this.groupSummary = in.readString();
        this.flag = in.readInt();
        this.groupType = in.readInt();
        this.isVisible = in.readInt();
        this.status = in.readInt();
        this.isFree = in.readInt();
        this.maxNumber = in.readInt();
        this.userId = in.readInt();
        this.memberCount = in.readInt();
        this.massCount = in.readInt();
        this.isManager = in.readInt();
        this.isApply = in.readInt();
        this.createTime = in.readString();
        this.updateTime = in.readString();
        this.postCount = in.readString();
        // Rebuilds the member list using UserVo.CREATOR for each element. A list written as null
        // comes back null rather than empty.
        this.groupMemberList = in.createTypedArrayList(UserVo.CREATOR);
    }

    /**
     * Android uses this public static CREATOR to unparcel a GroupVo, for instance from the Intent
     * extras set in GroupDetailPresenter.
     */
    public static final Creator<GroupVo> CREATOR = new Creator<GroupVo>() {
        public GroupVo createFromParcel(Parcel source) {
            return new GroupVo(source);
        }

        public GroupVo[] newArray(int size) {
            return new GroupVo[size];
        }
    };
}
