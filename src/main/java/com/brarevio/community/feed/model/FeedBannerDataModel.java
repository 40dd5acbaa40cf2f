/*
 * Groups six independent lists in one plain bean with getters and setters and no logic linking
 * them. Each list stays null until its setter is called, so readers must check for null as well as
 * for empty. The up and down banners share the same image-and-link shape but are separate nested
 * types. Activities, hot groups and news items each carry an int id beside their display fields.
 * Recommended users carry an id, a real name and a head image URL.
 */
package com.brarevio.community.feed.model;

import java.util.List;

/**
 * Everything the community feed header shows besides the posts: top and bottom banners, the
 * events carousel, hot groups, news and recommended people.
 */
public class FeedBannerDataModel {

    /**
     * Banners for the top carousel, in display order as received; null until set.
     */
    private List<UpBannersBean> upBanners;
    /**
     * Banners for the bottom carousel; this list is independent of upBanners and may be null while
     * that one is filled.
     */
    private List<DownBannersBean> downBanners;
    /**
     * Events for the carousel, each with its own start time; the list is not sorted here.
     */
    private List<ActivityListBean> activityList;
    private List<HotCycleListBean> hotCycleList;
    private List<NewsListBean> newsList;
    /**
     * The recommended people, each reduced to an id, a name and a head image.
     */
    private List<UserInfoVOListBean> userInfoVOList;

    public List<UpBannersBean> getUpBanners() {
        return upBanners;
    }

    public void setUpBanners(List<UpBannersBean> upBanners) {
        this.upBanners = upBanners;
    }

    public List<DownBannersBean> getDownBanners() {
        return downBanners;
    }

    public void setDownBanners(List<DownBannersBean> downBanners) {
        this.downBanners = downBanners;
    }

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityListBean> activityList) {
        this.activityList = activityList;
    }

    public List<HotCycleListBean> getHotCycleList() {
        return hotCycleList;
    }

    public void setHotCycleList(List<HotCycleListBean> hotCycleList) {
        this.hotCycleList = hotCycleList;
    }

    public List<NewsListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsListBean> newsList) {
        this.newsList = newsList;
    }

    public List<UserInfoVOListBean> getUserInfoVOList() {
        return userInfoVOList;
    }

    public void setUserInfoVOList(List<UserInfoVOListBean> userInfoVOList) {
        this.userInfoVOList = userInfoVOList;
    }

    /**
     * An image URL plus the link to open on a tap; both stay null until set.
     */
    public static class UpBannersBean {
        private String image;
        private String linkUrl;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * Has the same fields as UpBannersBean but is a distinct type, so a list of one cannot be
     * assigned to the other's field.
     */
    public static class DownBannersBean {
        private String image;
        private String linkUrl;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }

    /**
     * An event of the events carousel; startTime is in milliseconds since the epoch.
     */
    public static class ActivityListBean {
        private int id;
        private String name;
        private String image3;
        /**
         * A long is needed here: an int holds at most about 2.1 billion milliseconds, roughly 25
         * days after the epoch, so any current date would overflow it.
         */
        private long startTime;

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

        public String getImage3() {
            return image3;
        }

        public void setImage3(String image3) {
            this.image3 = image3;
        }

        public long getStartTime() {
            return startTime;
        }

        /**
         * The value is stored as given, with no check that it is positive or in range.
         */
        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }
    }

    /**
     * A hot group: its id plus the name and image shown on its tile.
     */
    public static class HotCycleListBean {
        private int id;
        private String groupName;
        private String groupImage;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupImage() {
            return groupImage;
        }

        public void setGroupImage(String groupImage) {
            this.groupImage = groupImage;
        }
    }

    /**
     * A news item in the header list: its id, title and one image URL.
     */
    public static class NewsListBean {
        private int id;
        private String title;
        private String image;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }

    /**
     * A recommended person; the id is an int and 0 until set, while the name and image stay null
     * until set.
     */
    public static class UserInfoVOListBean {
        private int id;
        private String realname;
        private String headImageurl;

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

        public String getHeadImageurl() {
            return headImageurl;
        }

        public void setHeadImageurl(String headImageurl) {
            this.headImageurl = headImageurl;
        }
    }
}
