package cn.lanlarex.www.ui.model;

/**
 * Version number of the daily greetings (door quotes) list kept by the server.
 */
public class QuotationVersionVo {
    private int versionNo;

    public int getVersionNo() {
        return versionNo;
    }
}
