/*
 * Holds a parcelable model: a boolean flag, one page of FeedVo posts with paging counters, and
 * lists of recommended companies and users. Each nested bean is itself Parcelable with its own
 * CREATOR. The outer writeToParcel and Parcel constructor nest them in order: the flag byte, the
 * page through writeParcelable, then the two lists as typed lists. A change in read or write order
 * on either side must be mirrored on the other, or every later value is read from the wrong
 * position.
 */
package com.brarevio.community.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FeedMyConcernedModel implements Parcelable {

    /**
     * Sent as a single byte, 1 for true and 0 for false.
     */
    private boolean havingFollowedDynamic;
    /**
     * Written with writeParcelable, which records the class name so that readParcelable can find
     * PostListBean's CREATOR.
     */
    private PostListBean postList;
    /**
     * Written with writeTypedList, so the elements carry no class name and are rebuilt with this
     * bean's CREATOR.
     */
    private List<RecommendCompanyVoListBean> recommendCompanyVoList;
    private List<RecommendUserListBean> recommendUserList;


    /**
     * Must read exactly what writeToParcel writes: one byte for havingFollowedDynamic, then the
     * posts page and the two recommendation lists.
     */
    protected FeedMyConcernedModel(Parcel in) {
        // The reads below must follow writeToParcel exactly; a missed read shifts every later
        // value.
        havingFollowedDynamic = in.readByte() != 0;
        // The class loader lets readParcelable resolve the class name written by writeParcelable,
        // and a postList written as null comes back as null.
        postList = in.readParcelable(PostListBean.class.getClassLoader());
        // createTypedArrayList returns a new ArrayList, or null when a null list was written, so
        // these getters can return null after unparceling.
        recommendCompanyVoList = in.createTypedArrayList(RecommendCompanyVoListBean.CREATOR);
        recommendUserList = in.createTypedArrayList(RecommendUserListBean.CREATOR);
    }

    public boolean isHavingFollowedDynamic() {
        return havingFollowedDynamic;
    }

    public void setHavingFollowedDynamic(boolean havingFollowedDynamic) {
        this.havingFollowedDynamic = havingFollowedDynamic;
    }

    public PostListBean getPostList() {
        return postList;
    }

    public void setPostList(PostListBean postList) {
        this.postList = postList;
    }

    public List<RecommendCompanyVoListBean> getRecommendCompanyVoList() {
        return recommendCompanyVoList;
    }

    public void setRecommendCompanyVoList(List<RecommendCompanyVoListBean> recommendCompanyVoList) {
        this.recommendCompanyVoList = recommendCompanyVoList;
    }

    public List<RecommendUserListBean> getRecommendUserList() {
        return recommendUserList;
    }

    public void setRecommendUserList(List<RecommendUserListBean> recommendUserList) {
        this.recommendUserList = recommendUserList;
    }


    /**
     * Raw Creator: the Object-returning overrides forward to typed helpers that call the protected
     * Parcel constructor.
     */
    public static final Creator<FeedMyConcernedModel> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newModelArray(size);
        }

        public FeedMyConcernedModel readFromParcel(Parcel in) {
            return new FeedMyConcernedModel(in);
        }

        public FeedMyConcernedModel[] newModelArray(int size) {
            return new FeedMyConcernedModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order fixes the read order in the Parcel constructor: flag, page, companies,
        // users.
        dest.writeByte((byte) (this.havingFollowedDynamic ? 1 : 0));
        dest.writeParcelable(this.postList, flags);
        dest.writeTypedList(this.recommendCompanyVoList);
        dest.writeTypedList(this.recommendUserList);
    }

    /**
     * Holds one page of FeedVo posts plus paging counters. Nothing here computes or cross-checks
     * the counters, so for example totalPage need not agree with totalRecord divided by pageSize.
     */
    public static class PostListBean implements Parcelable {

    private int pageSize;
    private int currentPageNo;
    private int totalRecord;
    private int totalPage;
    private int endRow;
    private int lastPageNo;
    private int prevPageNo;
    private int beginRow;
    /**
     * Declared last among the ints but parcelled fifth, right after totalPage. The constructor
     * must follow the parcel order, not the declaration order.
     */
    private int nextPageNo;
    /**
     * Kept as an ArrayList because createTypedArrayList returns one when the page is unparceled.
     */
    private ArrayList<FeedVo> result;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCurrentPageNo() {
        return currentPageNo;
    }

    public void setCurrentPageNo(int currentPageNo) {
        this.currentPageNo = currentPageNo;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getNextPageNo() {
        return nextPageNo;
    }

    public void setNextPageNo(int nextPageNo) {
        this.nextPageNo = nextPageNo;
    }

    public int getEndRow() {
        return endRow;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public int getLastPageNo() {
        return lastPageNo;
    }

    public void setLastPageNo(int lastPageNo) {
        this.lastPageNo = lastPageNo;
    }

    public int getPrevPageNo() {
        return prevPageNo;
    }

    public void setPrevPageNo(int prevPageNo) {
        this.prevPageNo = prevPageNo;
    }

    public int getBeginRow() {
        return beginRow;
    }

    public void setBeginRow(int beginRow) {
        this.beginRow = beginRow;
    }

    public ArrayList<FeedVo> getResult() {
        return result;
    }

    public void setResult(ArrayList<FeedVo> result) {
        this.result = result;
    }

    /**
     * Reads nine ints in write order: pageSize, currentPageNo, totalRecord, totalPage, nextPageNo,
     * endRow, lastPageNo, prevPageNo, beginRow, then the list of feeds.
     */
    protected PostListBean(Parcel in) {
        pageSize = in.readInt();
        currentPageNo = in.readInt();
        totalRecord = in.readInt();
        totalPage = in.readInt();
        nextPageNo = in.readInt();
        endRow = in.readInt();
        lastPageNo = in.readInt();
        prevPageNo = in.readInt();
        beginRow = in.readInt();
        // Read last, after all nine ints, using FeedVo's CREATOR; a list written as null comes
        // back as null.
        result = in.createTypedArrayList(FeedVo.CREATOR);
    }



    /**
     * Raw Creator, like the outer one: the untyped overrides delegate to readFromParcel and
     * newBeanArray.
     */
    public static final Creator<PostListBean> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        @Override
        public Object[] newArray(int size) {
            return newBeanArray(size);
        }

        public PostListBean readFromParcel(Parcel in) {
            return new PostListBean(in);
        }

        public PostListBean[] newBeanArray(int size) {
            return new PostListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field has to be added here and at the same position in the Parcel constructor,
        // or the reads after it shift.
        dest.writeInt(pageSize);
        dest.writeInt(currentPageNo);
        dest.writeInt(totalRecord);
        dest.writeInt(totalPage);
        dest.writeInt(nextPageNo);
        dest.writeInt(endRow);
        dest.writeInt(lastPageNo);
        dest.writeInt(prevPageNo);
        dest.writeInt(beginRow);
        dest.writeTypedList(result);
    }
}

    /**
     * Holds one recommended company entry: an int id and four strings, parcelled in declaration
     * order.
     */
    public static class RecommendCompanyVoListBean implements Parcelable {
        private int id;
        private String name;
        private String logo;
        private String type;
        private String stageName;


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

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }


        /**
         * Reads the id and then the four strings in the order writeToParcel writes them; null
         * strings round-trip as null.
         */
        protected RecommendCompanyVoListBean(Parcel in) {
            id = in.readInt();
            name = in.readString();
            logo = in.readString();
            type = in.readString();
            stageName = in.readString();
        }



        /**
         * Raw Creator that rebuilds entries through the protected Parcel constructor.
         */
        public static final Creator<RecommendCompanyVoListBean> CREATOR = new Creator() {
            @Override
            public Object createFromParcel(Parcel in) {
                return readFromParcel(in);
            }

            @Override
            public Object[] newArray(int size) {
                return newBeanArray(size);
            }

            public RecommendCompanyVoListBean readFromParcel(Parcel in) {
                return new RecommendCompanyVoListBean(in);
            }

            public RecommendCompanyVoListBean[] newBeanArray(int size) {
                return new RecommendCompanyVoListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The id goes first, then name, logo, type and stageName, which is the order the
            // Parcel constructor reads.
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(logo);
            dest.writeString(type);
            dest.writeString(stageName);
        }
    }

    /**
     * Holds one recommended user entry: an int id, four strings and an int follow flag, parcelled
     * in declaration order.
     */
    public static class RecommendUserListBean implements Parcelable {
        private int id;
        private String realname;
        private String headImageUrl;
        private String duties;
        private String stageName;
        /**
         * Stored as an int, not a boolean, and parcelled as a full int; nothing here limits it to
         * 0 or 1.
         */
        private int isFollowed;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getHeadImageUrl() {
            return headImageUrl;
        }

        public void setHeadImageUrl(String headImageUrl) {
            this.headImageUrl = headImageUrl;
        }

        public String getDuties() {
            return duties;
        }

        public void setDuties(String duties) {
            this.duties = duties;
        }

        public String getStageName() {
            return stageName;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public int getIsFollowed() {
            return isFollowed;
        }

        public void setIsFollowed(int isFollowed) {
            this.isFollowed = isFollowed;
        }

        /**
         * Same order as writeToParcel: the id, four strings, then isFollowed last.
         */
        protected RecommendUserListBean(Parcel in) {
            id = in.readInt();
            realname = in.readString();
            headImageUrl = in.readString();
            duties = in.readString();
            stageName = in.readString();
            isFollowed = in.readInt();
        }

        /**
         * Raw Creator whose typed helpers call the protected Parcel constructor.
         */
        public static final Creator<RecommendUserListBean> CREATOR = new Creator() {
            @Override
            public Object createFromParcel(Parcel in) {
                return readFromParcel(in);
            }

            @Override
            public Object[] newArray(int size) {
                return newBeanArray(size);
            }

            public RecommendUserListBean readFromParcel(Parcel in) {
                return new RecommendUserListBean(in);
            }

            public RecommendUserListBean[] newBeanArray(int size) {
                return new RecommendUserListBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here defines the read order in the Parcel constructor above.
            dest.writeInt(id);
            dest.writeString(realname);
            dest.writeString(headImageUrl);
            dest.writeString(duties);
            dest.writeString(stageName);
            dest.writeInt(isFollowed);
        }
    }
}
