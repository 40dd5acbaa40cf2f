package com.brarevio.community.find.beans;

/**
 * One choice of the find-people filter: its server id and the name shown on the tag.
 */
public class FilterItemVo {

    private int id;
    private String filterName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }
}
