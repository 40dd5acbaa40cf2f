package cn.lanlarex.www.ui.model;

import cn.lanlarex.www.db.AdvBean;

import java.util.List;

/**
 * Popup advert list from the server together with the server's current date.
 */
public class AdvHttpBean {
    private String currentDate;
    private List<AdvBean> list;

    public String getCurrentDate() {
        return currentDate;
    }

    public List<AdvBean> getList() {
        return list;
    }
}
