/*
 * Holds a city list response: error code, status and an ArrayList of CityInfo entries. Each entry
 * has a code, an id, a name and a list of ProjectListResults.ProjectInfo. Both classes implement
 * Serializable and only store values given to their setters.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 城市列表Json
 */
public class CitysListResults implements Serializable{

    /**
     * Fixed serialization ids here and in CityInfo must stay unchanged for previously serialized
     * forms to load.
     */
    private static final long serialVersionUID = 631567149358397458L;
    private String errorCode; // 错误码
    private ArrayList<CityInfo> results; // 城市列表
    private String status;
    
    public String getErrorCode() {
        return errorCode;
    }
    public ArrayList<CityInfo> getResults() {
        return results;
    }
    public String getStatus() {
        return status;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
    public void setResults(ArrayList<CityInfo> results) {
        this.results = results;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so instances need no enclosing CitysListResults.
     */
    public static class CityInfo implements Serializable{

        private static final long serialVersionUID = -3010376488771070793L;
        private String city_code; // 城市名的简写   如上海是SH
        private String city_id; // 城市id 
        private String city_name; // 城市名 
        /**
         * Null until setProjectInfos runs; serializing a CityInfo with a non-null list also
         * serializes every element, which must then be serializable too.
         */
        private ArrayList<ProjectListResults.ProjectInfo> projectInfos;
        public String getCity_code() {
            return city_code;
        }
        public String getCity_id() {
            return city_id;
        }
        public String getCity_name() {
            return city_name;
        }
        public ArrayList<ProjectListResults.ProjectInfo> getProjectInfos() {
            return projectInfos;
        }
        public void setCity_code(String city_code) {
            this.city_code = city_code;
        }
        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }
        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }
        public void setProjectInfos(ArrayList<ProjectListResults.ProjectInfo> projectInfos) {
            this.projectInfos = projectInfos;
        }
    }
    
    
}
