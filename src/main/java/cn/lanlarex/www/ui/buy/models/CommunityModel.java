/*
 * Wraps a list of communities. The outer class exposes data only through a getter, while each
 * DataBean gets all four of its values through its constructor and offers no way to change them
 * afterwards.
 */
package cn.lanlarex.www.ui.buy.models;

import java.util.List;

/**
 * Community list of a city from the region picker endpoint.
 */
public class CommunityModel {
    private List<DataBean> data;

    /**
     * Null unless it is set from outside, since nothing here assigns data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String stageName;
        private String address;
        private int id;
        private int isEntered;

        public String getStageName() {
            return stageName;
        }

        public String getAddress() {
            return address;
        }

        public int getId() {
            return id;
        }

        public int getIsEntered() {
            return isEntered;
        }

        /**
         * The arguments run stageName, address, id, isEntered, so swapping the two strings still
         * compiles but mixes up name and address.
         */
        public DataBean(String stageName, String address, int id, int isEntered) {
            this.stageName = stageName;
            this.address = address;
            this.id = id;
            this.isEntered = isEntered;
        }
    }
}
