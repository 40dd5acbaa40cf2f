package cn.lanlarex.www.manager.jsinterface;

/**
 * The share data a page last passed to the share() bridge call, as saved for its url and read
 * back when the share screen opens.
 */
public class ShareMsgVo {
    private String title;
    private String desc;
    private String url;
    private String imgUrl;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

}
