package cn.lanlarex.www.manager.advert;

import java.util.List;

/**
 * Open-screen advert response: data.list holds the adverts. Times are "yyyy-MM-dd HH:mm:ss"
 * strings; weight sets how often an advert is picked relative to the others.
 */
public class AdvertVoNew {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String imageSmall;
            private String linkUrl;
            private String startTime;
            private String endTime;
            private int weight;

            public String getImageSmall() {
                return imageSmall;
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
}
