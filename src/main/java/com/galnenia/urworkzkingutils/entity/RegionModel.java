/*
 * Fields are public and named like the JSON keys, including "citys", because Gson fills them by
 * name; a renamed field would stay null.
 */
package com.galnenia.urworkzkingutils.entity;

import java.util.List;

/**
 * A province with its cities, as in the bundled "cities.json".
 */
public class RegionModel {

    public String name;
    public String code;
    public List<City> citys;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public static class City {
        public String name;
        public String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }
}
