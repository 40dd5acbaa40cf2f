package cn.lanlarex.www.ui.personal.models;

import java.util.List;

/**
 * A country of the school list. Countries with provinces list their universities per province;
 * the others list them directly in univs.
 */
public class CountryVo {
    private int id;
    private String name;
    private List<ProvinceVo> provs;
    private List<UnivVo> univs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ProvinceVo> getProvs() {
        return provs;
    }

    public List<UnivVo> getUnivs() {
        return univs;
    }
}
