package cn.lanlarex.www.ui.personal.models;

import java.util.List;

/**
 * The school list file as a whole: one entry per country.
 */
public class DataBean {
    private List<CountryVo> data;

    public List<CountryVo> getData() {
        return data;
    }
}
