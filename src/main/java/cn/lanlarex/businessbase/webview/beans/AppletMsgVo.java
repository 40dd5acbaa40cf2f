package cn.lanlarex.businessbase.webview.beans;

/**
 * A web page's request to open a WeChat mini-program: the cached mini-program's id and the page
 * path inside it.
 */
public class AppletMsgVo {

    private int id;
    private String path;

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
