package cn.lanlarex.www.ui.personal.models;

import java.util.List;

/**
 * A province of the school list with its universities.
 */
public class ProvinceVo {
    private int id;
    private String name;
    private List<UnivVo> univs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<UnivVo> getUnivs() {
        return univs;
    }
}
