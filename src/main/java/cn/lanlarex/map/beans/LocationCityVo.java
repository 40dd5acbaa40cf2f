package cn.lanlarex.map.beans;

import java.util.List;

/**
 * The bundled city list ("allCityList.txt"): for every city its name, the location service's city
 * code and the app's own region code.
 */
public class LocationCityVo {

    private List<CitylistBean> citylist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public static class CitylistBean {
        private String name;
        private String cityCode;
        private String code;

        public String getName() {
            return name;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCode() {
            return code;
        }
    }
}
