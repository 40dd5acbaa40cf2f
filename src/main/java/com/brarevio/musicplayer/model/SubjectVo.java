/*
 * Holds one subject's details, its ordered list of MusicVo lessons, its comments and a list of
 * listeners, and answers access questions from them. Access combines three inputs: the isBuyed
 * flag, a discount price of zero, and each lesson's isAuditions flag. isCanListen(position) and
 * the next and previous audition lookups use these to say, for a list index, whether it may play
 * and which trial lesson lies nearest before or after it. Identity is the positive id, and
 * hashCode returns that id to match equals. The whole object, including its three lists, travels
 * as a Parcelable whose write and read sides keep one field order.
 */
package com.brarevio.musicplayer.model;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.user.beans.UserVo;

import java.math.BigDecimal;
import java.util.ArrayList;

public class SubjectVo implements Parcelable {
    /** ID */
    private int id;
    /** 栏目名称 */
    private String name;
    /** 标题 */
    private String title;
    /** 小图标 */
    private String imgUrl;
    /** 背景图 */
    private String bgimgUrl;
    /** 描述信息 */
    private String info;
    /** 分享路径 */
    private String shareUrl;
    /** 评论次数 */
    private int commentCnt;
    /** 播放次数 */
    private int playCnt;
    /** 课程数 */
    private int lessonsCnt;
    /** 电台号 */
    private int ownerId;
    /** 电台类型 */
    private int ownerType;
    /** 电台型头像 */
    private String ownerLogo;
    /** 电台名称 */
    private String ownerName;
    /** 电台公司名称 */
    private String ownerCompanyName;
    /** 电台阶段 */
    private String ownerStage;
    /** 价格/元 */
    private BigDecimal price;
    /** 优惠价格/元 */
    private BigDecimal discountPrice;
    /** 商品编号 */
    private int productSpuId;
    /** 是否订阅 */
    private int isFollowed;
    /** 是否显示 */
    private int isShow;
    /** 是否置顶 */
    private int isTop;
    /** 置顶时间 */
    private long topTime;
    /** 创建时间 */
    private long createTime;
    /** 更新时间 */
    private long updateTime;
    /** 是否需要优惠专辑: 0:否，1:是 */
    private int isUCompany;
    /** 作品是否认证:0:否，1:是 */
    private int isCertified;
    /** 是否上线推荐：0:否，1:是 */
    private int isWorkstaged;
    /** 标识是否lessons所有集都显示, 0:否, 1:是 */
    private int isNeedShow;
    /** 标识是否lessons 购买 0:否, 1:是 */
    private int isBuyed;
    /** 每个专辑下的子集 */
    private ArrayList<MusicVo> lessons;
    /** 评论列表 */
    private ArrayList<SubjectReplyVo> comments;
    /** 已订阅听众 用户的用户信息集合 */
    private ArrayList<UserVo> leastListeners;

    /**
     * Equal only when both ids match and are positive, so instances whose id is 0 equal only
     * themselves.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (!(obj instanceof SubjectVo))
            return false;
        SubjectVo o = (SubjectVo) obj;
        return o.id > 0 && o.id == id;
    }

    /**
     * Returning the id keeps hashCode consistent with equals, since equal objects share an id.
     * Unsaved objects with id 0 all hash to 0 while staying unequal, which the contract allows.
     */
    @Override
    public int hashCode() {
        return id;
    }

    /** 获取试听list */
    public ArrayList<MusicVo> getAuditions() {
        if (lessons != null) {
            if (lessons.isEmpty())
                return null;
            ArrayList<MusicVo> list = new ArrayList<>();
            for (MusicVo vo : lessons) {
                if (vo.getIsAuditions() == 1) {
                    list.add(vo);
                }
            }
            return list;
        }
        return null;
    }

    /** 是否有试听 */
    public boolean hasAuditions() {
        if (lessons != null && !lessons.isEmpty()) {
            for (MusicVo vo : lessons) {
                if (vo.getIsAuditions() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 是否免费 */
    public boolean isFree() {
        return discountPrice != null && discountPrice.compareTo(BigDecimal.ZERO) == 0;
    }

    /** 是否购买 */
    public boolean isBuyed() {
        return isBuyed == 1;
    }

    /** 是否可以收听*/
    public boolean isCanListen() {
        return isBuyed() || isFree();
    }

    /** 是否可以收听 */
    public boolean isCanListen(int position) {
        if (lessons != null) {
            if (lessons.size() <= position) {
                return false;
            }
            return isCanListen() || lessons.get(position).getIsAuditions() == 1;
        }
        return false;
    }

    /** 获得当前position的下一个试听 */
    public int getNextAuditionPosition(int position) {
        position++;
        if (lessons != null&&lessons.size()>position) {
            while (position<lessons.size()) {
                if (lessons.get(position).getIsAuditions() == 1) {
                    return position;
                }
                position++;
            }
        }
        return -1;
    }

    /** 获得当前position的上一个试听 */
    public int getPrevAuditionPosition(int position) {
        position--;
        if (lessons != null && position >= 0 && lessons.size() > position) {
            while (position >= 0) {
                if (lessons.get(position).getIsAuditions() == 1) {
                    return position;
                }
                position--;
            }
        }
        return -1;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getBgimgUrl() {
        return bgimgUrl;
    }

    public void setBgimgUrl(String bgimgUrl) {
        this.bgimgUrl = bgimgUrl;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getCommentCnt() {
        return commentCnt;
    }

    public void setCommentCnt(int commentCnt) {
        this.commentCnt = commentCnt;
    }

    public int getPlayCnt() {
        return playCnt;
    }

    public void setPlayCnt(int playCnt) {
        this.playCnt = playCnt;
    }

    public int getLessonsCnt() {
        return lessonsCnt;
    }

    public void setLessonsCnt(int lessonsCnt) {
        this.lessonsCnt = lessonsCnt;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public int getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(int ownerType) {
        this.ownerType = ownerType;
    }

    public String getOwnerLogo() {
        return ownerLogo;
    }

    public void setOwnerLogo(String ownerLogo) {
        this.ownerLogo = ownerLogo;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerCompanyName() {
        return ownerCompanyName;
    }

    public void setOwnerCompanyName(String ownerCompanyName) {
        this.ownerCompanyName = ownerCompanyName;
    }

    public String getOwnerStage() {
        return ownerStage;
    }

    public void setOwnerStage(String ownerStage) {
        this.ownerStage = ownerStage;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public int getProductSpuId() {
        return productSpuId;
    }

    public void setProductSpuId(int productSpuId) {
        this.productSpuId = productSpuId;
    }

    public int getIsFollowed() {
        return isFollowed;
    }

    public void setIsFollowed(int isFollowed) {
        this.isFollowed = isFollowed;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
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

    public int getIsUCompany() {
        return isUCompany;
    }

    public void setIsUCompany(int isUCompany) {
        this.isUCompany = isUCompany;
    }

    public int getIsCertified() {
        return isCertified;
    }

    public void setIsCertified(int isCertified) {
        this.isCertified = isCertified;
    }

    public int getIsWorkstaged() {
        return isWorkstaged;
    }

    public void setIsWorkstaged(int isWorkstaged) {
        this.isWorkstaged = isWorkstaged;
    }

    public int getIsNeedShow() {
        return isNeedShow;
    }

    public void setIsNeedShow(int isNeedShow) {
        this.isNeedShow = isNeedShow;
    }

    public int getIsBuyed() {
        return isBuyed;
    }

    public void setIsBuyed(int isBuyed) {
        this.isBuyed = isBuyed;
    }

    public ArrayList<MusicVo> getLessons() {
        return lessons;
    }

    public void setLessons(ArrayList<MusicVo> lessons) {
        this.lessons = lessons;
    }

    public ArrayList<SubjectReplyVo> getComments() {
        return comments;
    }

    public void setComments(ArrayList<SubjectReplyVo> comments) {
        this.comments = comments;
    }

    public ArrayList<UserVo> getLeastListeners() {
        return leastListeners;
    }

    public void setLeastListeners(ArrayList<UserVo> leastListeners) {
        this.leastListeners = leastListeners;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor repeats exactly. Parcel has
     * no BigDecimal method, so both prices go through Java serialization, which also carries a
     * null price. writeTypedList marks a null list so that createTypedArrayList restores it as
     * null rather than as an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.title);
        dest.writeString(this.imgUrl);
        dest.writeString(this.bgimgUrl);
        dest.writeString(this.info);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.commentCnt);
        dest.writeInt(this.playCnt);
        dest.writeInt(this.lessonsCnt);
        dest.writeInt(this.ownerId);
        dest.writeInt(this.ownerType);
        dest.writeString(this.ownerLogo);
        dest.writeString(this.ownerName);
        dest.writeString(this.ownerCompanyName);
        dest.writeString(this.ownerStage);
        dest.writeSerializable(this.price);
        dest.writeSerializable(this.discountPrice);
        dest.writeInt(this.productSpuId);
        dest.writeInt(this.isFollowed);
        dest.writeInt(this.isShow);
        dest.writeInt(this.isTop);
        dest.writeLong(this.topTime);
        dest.writeLong(this.createTime);
        dest.writeLong(this.updateTime);
        dest.writeInt(this.isUCompany);
        dest.writeInt(this.isCertified);
        dest.writeInt(this.isWorkstaged);
        dest.writeInt(this.isNeedShow);
        dest.writeInt(this.isBuyed);
        // Each element is written by its own writeToParcel, so this format also depends on
        // MusicVo, SubjectReplyVo and UserVo keeping their formats stable.
        dest.writeTypedList(this.lessons);
        dest.writeTypedList(this.comments);
        dest.writeTypedList(this.leastListeners);
    }

    public SubjectVo() {
    }

    /**
     * Mirror of writeToParcel: one read per write, in the same order. Inserting or moving a line
     * on either side shifts every later value.
     */
    protected SubjectVo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.title = in.readString();
        this.imgUrl = in.readString();
        this.bgimgUrl = in.readString();
        this.info = in.readString();
        this.shareUrl = in.readString();
        this.commentCnt = in.readInt();
        this.playCnt = in.readInt();
        this.lessonsCnt = in.readInt();
        this.ownerId = in.readInt();
        this.ownerType = in.readInt();
        this.ownerLogo = in.readString();
        this.ownerName = in.readString();
        this.ownerCompanyName = in.readString();
        this.ownerStage = in.readString();
        // readSerializable returns Object. The cast holds because the matching write stored a
        // BigDecimal, or null, at this position.
        this.price = (BigDecimal) in.readSerializable();
        this.discountPrice = (BigDecimal) in.readSerializable();
        this.productSpuId = in.readInt();
        this.isFollowed = in.readInt();
        this.isShow = in.readInt();
        this.isTop = in.readInt();
        this.topTime = in.readLong();
        this.createTime = in.readLong();
        this.updateTime = in.readLong();
        this.isUCompany = in.readInt();
        this.isCertified = in.readInt();
        this.isWorkstaged = in.readInt();
        this.isNeedShow = in.readInt();
        this.isBuyed = in.readInt();
        // Each list is rebuilt with its element class's CREATOR, in the same order the three lists
        // were written.
        this.lessons = in.createTypedArrayList(MusicVo.CREATOR);
        this.comments = in.createTypedArrayList(SubjectReplyVo.CREATOR);
        this.leastListeners = in.createTypedArrayList(UserVo.CREATOR);
    }

    /**
     * Android finds this field by name when unmarshalling a SubjectVo, including one nested in
     * another Parcelable.
     */
    public static final Creator<SubjectVo> CREATOR = new Creator<SubjectVo>() {
        @Override
        public SubjectVo createFromParcel(Parcel source) {
            return new SubjectVo(source);
        }

        @Override
        public SubjectVo[] newArray(int size) {
            return new SubjectVo[size];
        }
    };
}
