/*
 * Carries a type label and a list of nested site entries between Android components as a Parcel.
 * The outer model writes the type string and then the typed list, and each SiteBean in the list
 * writes its own four fields. Both classes rebuild themselves through their CREATOR, which calls a
 * protected constructor. That constructor must read values in exactly the order writeToParcel
 * wrote them.
 */
package com.brarevio.community.feed.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FeedTypeListModel implements Parcelable {
    private String type;
    private List<SiteBean> site;

    /**
     * Reads the type first and the list second, matching writeToParcel. If a null list was
     * written, createTypedArrayList gives back null rather than an empty list.
     */
    protected FeedTypeListModel(Parcel in) {
        type = in.readString();
        site = in.createTypedArrayList(SiteBean.CREATOR);
    }

    /**
     * Android looks up this static CREATOR by name when unmarshalling, and newArray lets it
     * allocate typed arrays of this model.
     */
    public static final Creator<FeedTypeListModel> CREATOR = new Creator<FeedTypeListModel>() {
        @Override
        public FeedTypeListModel createFromParcel(Parcel in) {
            return new FeedTypeListModel(in);
        }

        @Override
        public FeedTypeListModel[] newArray(int size) {
            return new FeedTypeListModel[size];
        }
    };

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<SiteBean> getSite() {
        return site;
    }

    public void setSite(List<SiteBean> site) {
        this.site = site;
    }

    public FeedTypeListModel(String type, List<SiteBean> site) {
        this.type = type;
        this.site = site;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        // Each SiteBean is written through its own writeToParcel, and a null list is recorded as
        // null.
        dest.writeTypedList(site);
    }

    public static class SiteBean implements Parcelable {
        private int id;
        private String tittle;
        private String url;
        private int linkId;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLinkId() {
            return linkId;
        }

        public void setLinkId(int linkId) {
            this.linkId = linkId;
        }

        public String getTittle() {
            return tittle;
        }

        public void setTittle(String tittle) {
            this.tittle = tittle;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public SiteBean(int id, String tittle, String url, int linkId) {
            this.id = id;
            this.tittle = tittle;
            this.url = url;
            this.linkId = linkId;
        }

        /**
         * The read order is id, linkId, tittle, url, which matches writeToParcel but not the order
         * the fields are declared in. Reordering either side alone would, for example, put
         * linkId's value into id.
         */
        protected SiteBean(Parcel in) {
            id = in.readInt();
            linkId = in.readInt();
            tittle = in.readString();
            url = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here is the contract with the Parcel constructor above.
            dest.writeInt(id);
            dest.writeInt(linkId);
            dest.writeString(tittle);
            dest.writeString(url);
        }

        public static final Creator<SiteBean> CREATOR = new Creator<SiteBean>() {
            @Override
            public SiteBean createFromParcel(Parcel in) {
                return new SiteBean(in);
            }

            @Override
            public SiteBean[] newArray(int size) {
                return new SiteBean[size];
            }
        };
    }

}
