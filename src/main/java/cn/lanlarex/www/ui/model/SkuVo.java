package cn.lanlarex.www.ui.model;

import java.util.LinkedHashMap;

/**
 * A property group of a product (e.g. color or size): its name, a display type, and the values
 * keyed by their ids.
 */
public class SkuVo {
    private String name;
    private int type;
    private LinkedHashMap<String, String> map;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public LinkedHashMap<String, String> getMap() {
        return map;
    }

    public void setMap(LinkedHashMap<String, String> map) {
        this.map = map;
    }
}
