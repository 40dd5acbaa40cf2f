package cn.lanlarex.www.ui.model;

/**
 * One entry of the third-party share website whitelist.
 */
public class ShareWebsiteVo {
    private String url;

    public String getUrl() {
        return url;
    }
}
