package cn.lanlarex.www.db;

import org.litepal.crud.LitePalSupport;

/**
 * One greeting text shown after a door opens, stored locally with LitePal.
 */
public class QuotationsBean extends LitePalSupport {
    private int id;
    private String str;

    public void setId(int id) {
        this.id = id;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
