/*
 * Holds a floor-manager response made of a status string, an error code string and a list of
 * entries. Each entry pairs a floor's id and name with one manager's id, name, email, photo and
 * phone. All values are plain strings that are set and read through accessors, and no method
 * validates, converts or derives anything. The outer class and the nested entry class share no
 * state, and results stays null until setResults is called.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 楼层经理
 */
public class FloorManagerResults {

    private String errorCode;
    /**
     * Declared as ArrayList rather than List, so a caller of setResults must pass an ArrayList.
     * The reference is stored as given and not copied, so later changes to that list show through
     * getResults.
     */
    private ArrayList<FloorManagerInfo> results;
    private String status;

    public String getErrorCode() {
        return errorCode;
    }

    public ArrayList<FloorManagerInfo> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResults(ArrayList<FloorManagerInfo> results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested class, so an entry carries no link to an enclosing FloorManagerResults and can
     * be created and serialized on its own; the outer class itself does not implement
     * Serializable.
     */
    public static class FloorManagerInfo implements Serializable{
        private static final long serialVersionUID = 1L;
        private String floor_id;//楼层id
        private String floor_name;//楼层名称
        private String manager_email;//楼层经理邮箱
        private String manager_id;//楼层经理id
        private String manager_name;//楼层经理名字
        private String manager_photo;//楼层经理照片
        private String manager_tel;//楼层经理电话

        public String getFloor_id() {
            return floor_id;
        }

        public String getFloor_name() {
            return floor_name;
        }

        public String getManager_email() {
            return manager_email;
        }

        public String getManager_id() {
            return manager_id;
        }

        public String getManager_name() {
            return manager_name;
        }

        public String getManager_photo() {
            return manager_photo;
        }

        public String getManager_tel() {
            return manager_tel;
        }

        public void setFloor_id(String floor_id) {
            this.floor_id = floor_id;
        }

        public void setFloor_name(String floor_name) {
            this.floor_name = floor_name;
        }

        public void setManager_email(String manager_email) {
            this.manager_email = manager_email;
        }

        public void setManager_id(String manager_id) {
            this.manager_id = manager_id;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public void setManager_photo(String manager_photo) {
            this.manager_photo = manager_photo;
        }

        public void setManager_tel(String manager_tel) {
            this.manager_tel = manager_tel;
        }
    }
}
