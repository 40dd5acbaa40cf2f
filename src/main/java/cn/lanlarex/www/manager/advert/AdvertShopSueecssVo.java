package cn.lanlarex.www.manager.advert;

import java.util.List;

/**
 * Adverts shown after a shop payment. Times are "yyyy-MM-dd HH:mm:ss" strings; weight sets how
 * often an advert is picked relative to the others.
 */
public class AdvertShopSueecssVo {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String imagel;
        private String linkUrl;
        private String startTime;
        private String endTime;
        private int weight;

        public String getImagel() {
            return imagel;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getWeight() {
            return weight;
        }

    }
}
