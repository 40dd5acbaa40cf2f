/*
 * Holds the reply of the movement list: a status, an error code and a list of MovementInfo
 * entries. Both the reply and each MovementInfo are Serializable with fixed version ids.
 * MovementDetailsActivity reads a single MovementInfo out of a Bundle under MovementInfo.TAG. The
 * field names, activty_ spelling included, are part of the serialized form, so renaming one
 * changes what can be read back.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.List;

/**
 * 活动列表Json
 */
public class MovementListResults implements Serializable {

    /**
     * A fixed version id lets instances written by one build be read by another while the fields
     * match; changing it makes earlier serialized data unreadable.
     */
    private static final long serialVersionUID = 1L;
    private String errorCode;
    /**
     * Null until it is set, so a reply without a list gives null here rather than an empty list.
     */
    private List<MovementInfo> results;
    private String status;

    public String getErrorCode() {
        return errorCode;
    }
    public List<MovementInfo> getResults() {
        return results;
    }
    public String getStatus() {
        return status;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
    public void setResults(List<MovementInfo> results) {
        this.results = results;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * One movement: its id, name, picture path, page url and description, each a String and each
     * null until it is set.
     */
    public static class MovementInfo implements Serializable {

        private static final long serialVersionUID = 1L;
        /** Key under which a MovementInfo travels in a bundle. */
        public static final String TAG = MovementInfo.class.getSimpleName();
        /**
         * The field keeps the activty spelling; its getter and setter use the same spelling.
         */
        private String activty_id;
        private String activty_name;
        private String activty_img_path;
        private String activty_url;
        private String description;

        public String getActivty_id() {
            return activty_id;
        }
        public String getActivty_name() {
            return activty_name;
        }
        public String getActivty_img_path() {
            return activty_img_path;
        }
        public String getActivty_url() {
            return activty_url;
        }
        public String getDescription() {
            return description;
        }
        public void setActivty_id(String activty_id) {
            this.activty_id = activty_id;
        }
        public void setActivty_name(String activty_name) {
            this.activty_name = activty_name;
        }
        public void setActivty_img_path(String activty_img_path) {
            this.activty_img_path = activty_img_path;
        }
        public void setActivty_url(String activty_url) {
            this.activty_url = activty_url;
        }
        public void setDescription(String description) {
            this.description = description;
        }
    }
}
