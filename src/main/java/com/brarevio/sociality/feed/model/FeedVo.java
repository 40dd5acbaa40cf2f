/*
 * Models one feed post on top of the inherited post model, typed to FeedReplyVo replies. It adds
 * likes, repliers, labels, group, salary and budget data, images and a posting company. Most
 * members are plain accessors, and the behaviour lies in three places. setContent trims the text
 * before storing it, and equals treats posts with the same id as the same post. writeToParcel and
 * the Parcel constructor serialize every field in one fixed order after the parent's fields, so
 * CREATOR can rebuild the object from a Parcel.
 */
package com.brarevio.sociality.feed.model;

import com.brarevio.community.feed.model.FeedLabelVo;
import com.brarevio.community.feed.model.FeedLikedVo;
import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.infoflow.models.InfoVo;

import java.util.ArrayList;
import java.util.List;

public class FeedVo extends InfoVo<FeedReplyVo> {

    private int likedCnt;
    private int isLiked;
    private int updateBy;
    private List<FeedReplyVo> postReplies;
    private List<FeedLikedVo> postLikeds;
    /**
     * Holds full UserVo objects, which are parceled through UserVo.CREATOR.
     */
    private ArrayList<UserVo> useIds;
    private int type;
    private String replytop3;
    private ArrayList<FeedReplyVo> replytop3s;
    private String imgInfo;
    private List<FeedLabelVo> postCompanyLabels;
    private int groupId;
    private String groupName;
    private int isGroupManager;
    /**
     * The numeric salary type and its text are stored independently, so setting one never updates
     * the other. The same holds for budgetUnit and budgetUnitStr.
     */
    private int salaryType;
    private String salaryTypeStr;
    /**
     * Written with writeLong, so the budget keeps its full 64-bit range across the Parcel while
     * its paired unit stays an int.
     */
    private long budget;
    private int budgetUnit;
    private String budgetUnitStr;
    private ArrayList<String> imgUrlList;
    private int postCompanyId;
    private String postCompanyName;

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

    public int getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * Overrides the parent's reply accessor, so any parent code that asks for replies gets this
     * class's postReplies field.
     */
    @Override
    public List<FeedReplyVo> getPostReplies() {
        return postReplies;
    }

    public void setPostReplies(List<FeedReplyVo> postReplies) {
        this.postReplies = postReplies;
    }

    public List<FeedLikedVo> getPostLikeds() {
        return postLikeds;
    }

    public void setPostLikeds(List<FeedLikedVo> postLikeds) {
        this.postLikeds = postLikeds;
    }

    public ArrayList<UserVo> getUseIds() {
        return useIds;
    }

    public void setUseIds(ArrayList<UserVo> useIds) {
        this.useIds = useIds;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getReplytop3() {
        return replytop3;
    }

    public void setReplytop3(String replytop3) {
        this.replytop3 = replytop3;
    }

    public ArrayList<FeedReplyVo> getReplytop3s() {
        return replytop3s;
    }

    public void setReplytop3s(ArrayList<FeedReplyVo> replytop3s) {
        this.replytop3s = replytop3s;
    }

    public String getImgInfo() {
        return imgInfo;
    }

    public void setImgInfo(String imgInfo) {
        this.imgInfo = imgInfo;
    }

    public List<FeedLabelVo> getPostCompanyLabels() {
        return postCompanyLabels;
    }

    public void setPostCompanyLabels(List<FeedLabelVo> postCompanyLabels) {
        this.postCompanyLabels = postCompanyLabels;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getIsGroupManager() {
        return isGroupManager;
    }

    public void setIsGroupManager(int isGroupManager) {
        this.isGroupManager = isGroupManager;
    }

    public int getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
    }

    public String getSalaryTypeStr() {
        return salaryTypeStr;
    }

    public void setSalaryTypeStr(String salaryTypeStr) {
        this.salaryTypeStr = salaryTypeStr;
    }

    public long getBudget() {
        return budget;
    }

    public void setBudget(long budget) {
        this.budget = budget;
    }

    public int getBudgetUnit() {
        return budgetUnit;
    }

    public void setBudgetUnit(int budgetUnit) {
        this.budgetUnit = budgetUnit;
    }

    public String getBudgetUnitStr() {
        return budgetUnitStr;
    }

    public void setBudgetUnitStr(String budgetUnitStr) {
        this.budgetUnitStr = budgetUnitStr;
    }

    /**
     * Trims leading and trailing whitespace before the parent stores the text, so "  hello \n" is
     * kept as "hello". A null argument passes through as null instead of failing on trim().
     */
    @Override
    public void setContent(String content) {
        super.setContent(content == null ? null : content.trim());
    }

    public ArrayList<String> getImgUrlList() {
        return imgUrlList;
    }

    public void setImgUrlList(ArrayList<String> imgUrlList) {
        this.imgUrlList = imgUrlList;
    }

    public int getPostCompanyId() {
        return postCompanyId;
    }

    public void setPostCompanyId(int postCompanyId) {
        this.postCompanyId = postCompanyId;
    }

    public String getPostCompanyName() {
        return postCompanyName;
    }

    public void setPostCompanyName(String postCompanyName) {
        this.postCompanyName = postCompanyName;
    }

    /**
     * Identity returns true at once, and any object that is not a FeedVo, including null, is
     * unequal. Otherwise only getId() is compared, so two posts with id 42 but different content,
     * likes or replies are equal. Because instanceof is used, a subclass instance with a matching
     * id is equal as well.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeedVo)) return false;
        if (o == null || getId() != ((FeedVo) o).getId()) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields go first to match super(in). The rest must keep exactly the order in which
        // the constructor reads them, so a new field has to be added at the same position on both
        // sides.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.likedCnt);
        dest.writeInt(this.isLiked);
        dest.writeInt(this.updateBy);
        // For a null list, writeTypedList writes a marker that createTypedArrayList turns back
        // into null, so null lists come back as null and empty lists come back empty.
        dest.writeTypedList(this.postReplies);
        dest.writeTypedList(this.postLikeds);
        dest.writeTypedList(this.useIds);
        dest.writeInt(this.type);
        dest.writeString(this.replytop3);
        dest.writeTypedList(this.replytop3s);
        dest.writeString(this.imgInfo);
        dest.writeTypedList(this.postCompanyLabels);
        dest.writeInt(this.groupId);
        dest.writeString(this.groupName);
        dest.writeInt(this.isGroupManager);
        dest.writeInt(this.salaryType);
        dest.writeString(this.salaryTypeStr);
        dest.writeLong(this.budget);
        dest.writeInt(this.budgetUnit);
        dest.writeString(this.budgetUnitStr);
        // The string list follows the same rule: createStringArrayList returns null for a list
        // written as null.
        dest.writeStringList(this.imgUrlList);
        dest.writeInt(this.postCompanyId);
        dest.writeString(this.postCompanyName);
    }

    public FeedVo() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them. Each read advances the Parcel, so
     * one mismatched type or skipped field shifts every value after it.
     */
    protected FeedVo(Parcel in) {
        super(in);
        this.likedCnt = in.readInt();
        this.isLiked = in.readInt();
        this.updateBy = in.readInt();
        // Each typed list is rebuilt with the CREATOR of its element type, which must match the
        // type the writer used for that slot.
        this.postReplies = in.createTypedArrayList(FeedReplyVo.CREATOR);
        this.postLikeds = in.createTypedArrayList(FeedLikedVo.CREATOR);
        this.useIds = in.createTypedArrayList(UserVo.CREATOR);
        this.type = in.readInt();
        this.replytop3 = in.readString();
        this.replytop3s = in.createTypedArrayList(FeedReplyVo.CREATOR);
        this.imgInfo = in.readString();
        this.postCompanyLabels = in.createTypedArrayList(FeedLabelVo.CREATOR);
        this.groupId = in.readInt();
        this.groupName = in.readString();
        this.isGroupManager = in.readInt();
        this.salaryType = in.readInt();
        this.salaryTypeStr = in.readString();
        this.budget = in.readLong();
        this.budgetUnit = in.readInt();
        this.budgetUnitStr = in.readString();
        this.imgUrlList = in.createStringArrayList();
        this.postCompanyId = in.readInt();
        this.postCompanyName = in.readString();
    }

    /**
     * Used to rebuild FeedVo instances from a Parcel. newArray only allocates the array and leaves
     * every slot null.
     */
    public static final Parcelable.Creator<FeedVo> CREATOR = new Parcelable.Creator<FeedVo>() {
        @Override
        public FeedVo createFromParcel(Parcel source) {
            return new FeedVo(source);
        }

        @Override
        public FeedVo[] newArray(int size) {
            return new FeedVo[size];
        }
    };
}
