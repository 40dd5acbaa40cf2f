package cn.lanlarex.www.ui.personal.models;

/**
 * Place (venue) booking orders; each order of the list is a ResultBean.
 */
public class PlaceVo {

    /**
     * One venue booking: the space and its community, the space picture and the booking time in
     * milliseconds.
     */
    public static class ResultBean {
        private String spaceName;
        private String workstageName;
        private String mainPic;
        private long createTime;

        public String getSpaceName() {
            return spaceName;
        }

        public String getWorkstageName() {
            return workstageName;
        }

        public String getMainPic() {
            return mainPic;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
