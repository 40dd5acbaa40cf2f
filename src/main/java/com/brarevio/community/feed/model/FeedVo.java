/*
 * Feed item model that extends the shared InfoVo base with like counts, reply and like lists,
 * group, budget, image and company data. setContent trims text before it reaches the base class.
 * equals treats two feeds as the same when their ids match. Parceling writes the base class's
 * fields first, then this class's fields in a fixed order, and the Parcel constructor reads them
 * back in the same sequence. The isRetry flag is the one field that is not parceled.
 */
package com.brarevio.community.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.user.beans.UserVo;

import com.brarevio.infoflow.models.InfoVo;

import java.util.ArrayList;
import java.util.List;

/**
 * The type argument fixes the base class's reply type to FeedReplyVo, which is why getPostReplies
 * below can override the base accessor with a List<FeedReplyVo>.
 */
public class FeedVo extends InfoVo<FeedReplyVo> {
    private int likedCnt;
    private int isLiked;
    private int updateBy;
    private List<FeedReplyVo> postReplies;
    private List<FeedLikedVo> postLikeds;
    private ArrayList<UserVo> useIds;
    private int type;
    private int postOwnerType;
    private String replytop3;
    private ArrayList<FeedReplyVo> replytop3s;
    private String imgInfo;
    private List<FeedLabelVo> postCompanyLabels;

    /**
     * writeToParcel and the Parcel constructor never touch this flag, so a copy made through a
     * Parcel always comes back with false.
     */
    private boolean isRetry = false;

    private int groupId;
    private String groupName;
    private int isGroupManager;

    private int salaryType;
    private long budget;
    private String salaryTypeStr;
    private int budgetUnit;
    private String budgetUnitStr;
    private ArrayList<String> imgUrlList;

    private int postCompanyId;
    private String postCompanyName;
    private CompanyVo postCompany;


    public FeedVo() {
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

    public int getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(int updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * Returns this subclass's own postReplies field, which the Parcel constructor fills.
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

    public int getPostOwnerType() {
        return postOwnerType;
    }

    public void setPostOwnerType(int postOwnerType) {
        this.postOwnerType = postOwnerType;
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

    public boolean isRetry() {
        return isRetry;
    }

    public void setRetry(boolean retry) {
        isRetry = retry;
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

    @Override
    public void setContent(String content) {
        // Removes leading and trailing whitespace before the base class stores the text, and
        // passes null through unchanged. For example, "  hello \n" is stored as "hello".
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

    public CompanyVo getPostCompany() {
        return postCompany;
    }

    public void setPostCompany(CompanyVo postCompany) {
        this.postCompany = postCompany;
    }

    //判断是否相同
    @Override
    public boolean equals(Object obj) {
        // Same instance, so equal without comparing ids.
        if (this == obj) {
            return true;
        }

        // instanceof is false for null and for anything that is not a FeedVo, so those return
        // false here.
        if (!(obj instanceof FeedVo)) {
            return false;
        }

        if (obj == null) {
            return false;
        }

        FeedVo src = (FeedVo) obj;
        // Only the id inherited from InfoVo is compared. Two FeedVo objects with the same id but
        // different content, likes or replies are equal, so List.contains or indexOf will find a
        // feed by its id alone.
        return this.getId() == src.getId() ? true : false;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its fields before any of this class's. The Parcel constructor
        // calls super(in) first so the two sides line up.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.likedCnt);
        dest.writeInt(this.isLiked);
        dest.writeInt(this.updateBy);
        // writeTypedList records a null list as null, and createTypedArrayList in the constructor
        // returns null for it.
        dest.writeTypedList(this.postReplies);
        dest.writeTypedList(this.postLikeds);
        dest.writeTypedList(this.useIds);
        dest.writeInt(this.type);
        dest.writeInt(this.postOwnerType);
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
        // Written as a list of strings and read back with createStringArrayList, which returns an
        // ArrayList.
        dest.writeStringList(this.imgUrlList);
        dest.writeInt(this.postCompanyId);
        dest.writeString(this.postCompanyName);
        // writeParcelable stores the object's class name with its data, so reading it needs a
        // class loader. A null company is written as null.
        dest.writeParcelable(this.postCompany, flags);
    }

    /**
     * Every read must match writeToParcel in order and type. A new field needs to be added at the
     * same position on both sides, or each later value would be read into the wrong field.
     */
    protected FeedVo(Parcel in) {
        super(in);
        this.likedCnt = in.readInt();
        this.isLiked = in.readInt();
        this.updateBy = in.readInt();
        this.postReplies = in.createTypedArrayList(FeedReplyVo.CREATOR);
        this.postLikeds = in.createTypedArrayList(FeedLikedVo.CREATOR);
        this.useIds = in.createTypedArrayList(UserVo.CREATOR);
        this.type = in.readInt();
        this.postOwnerType = in.readInt();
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
        // The class loader is used to resolve the class name that writeParcelable stored.
        this.postCompany = in.readParcelable(CompanyVo.class.getClassLoader());
    }

    public static final Creator<FeedVo> CREATOR = new Creator<FeedVo>() {
        @Override
        public FeedVo createFromParcel(Parcel source) {
            return new FeedVo(source);
        }

        @Override
        public FeedVo[] newArray(int size) {
            return new FeedVo[size];
        }
    };

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
