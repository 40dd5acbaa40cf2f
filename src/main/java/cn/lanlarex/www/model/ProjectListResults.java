/*
 * Holds the reply of the project list: a status, an error code and an ArrayList of ProjectInfo
 * entries, each with a city id, a project id and a name. Fixed version ids let the reply and its
 * entries be written and read back through Java serialization.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 园区列表Json
 */
public class ProjectListResults implements Serializable {

    private static final long serialVersionUID = 1L;
    private String errorCode;
    /**
     * Declared as ArrayList, a Serializable type, rather than as List; it is null until it is set.
     */
    private ArrayList<ProjectInfo> results;
    private String status;

    public String getErrorCode() {
        return errorCode;
    }
    public ArrayList<ProjectInfo> getResults() {
        return results;
    }
    public String getStatus() {
        return status;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
    public void setResults(ArrayList<ProjectInfo> results) {
        this.results = results;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One project and the id of the city it is listed under; all three values are Strings and are
     * null until they are set.
     */
    public static class ProjectInfo implements Serializable {

        private static final long serialVersionUID = 1L;
        private String city_id;
        private String project_id;
        private String project_name;

        public String getCity_id() {
            return city_id;
        }
        public String getProject_id() {
            return project_id;
        }
        public String getProject_name() {
            return project_name;
        }
        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }
        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }
        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }
    }
}
