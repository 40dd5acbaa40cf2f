/*
 * Holds a meeting-room list response: error code, status and an ArrayList of ConferenceInfo. Each
 * ConferenceInfo lists its images as ConferenceImage objects, a one-string wrapper that
 * ConferenceDetailsResults also reuses. Both nested classes are inner rather than static, so their
 * instances are tied to an enclosing ConferenceListResults. Only the nested classes implement
 * Serializable.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 会议室(会议室预定)列表Json
 */
public class ConferenceListResults {
    /**
     * Package-private envelope fields; results is null until set.
     */
    String errorCode;
    ArrayList<ConferenceInfo> results;
    String status;
    public String getErrorCode() {
        return errorCode;
    }
    public ArrayList<ConferenceInfo> getResults() {
        return results;
    }
    public String getStatus() {
        return status;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
    public void setResults(ArrayList<ConferenceInfo> results) {
        this.results = results;
    }
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Inner class wrapping one image path string. Because it is not static, code outside this
     * class needs an enclosing ConferenceListResults instance to construct it, and
     * ConferenceDetailsResults also uses it as an element type.
     */
    public class ConferenceImage implements Serializable{

        /**
         * Fixed serialization id; keep it unchanged so previously serialized images still load.
         */
        private static final long serialVersionUID = -4663048626849949968L;
        String conference_img_path;
        public String getConference_img_path() {
            return conference_img_path;
        }
        public void setConference_img_path(String conference_img_path) {
            this.conference_img_path = conference_img_path;
        }
    }

    /**
     * Inner, not static, like ConferenceImage; each room entry keeps a reference to its enclosing
     * list response.
     */
    public class ConferenceInfo implements Serializable{

        private static final long serialVersionUID = -8686667644133559663L;
        int conference_capacity;
        String conference_code;
        String conference_fac_info;
        String conference_id;
        /**
         * conference_img_path and conference_img_paths are two independent lists of the same
         * element type. Each setter fills only its own field, so a reader must pick whichever one
         * the data populated.
         */
        ArrayList<ConferenceImage> conference_img_path;
        ArrayList<ConferenceImage> conference_img_paths;
        String conference_name;
        /**
         * Primitive int, so it reads 0 when absent; nothing here enforces it as a booking limit.
         */
        int max_book_hours;
        String price_desc;
        public int getConference_capacity() {
            return conference_capacity;
        }
        public String getConference_code() {
            return conference_code;
        }
        public String getConference_fac_info() {
            return conference_fac_info;
        }
        public String getConference_id() {
            return conference_id;
        }
        public ArrayList<ConferenceImage> getConference_img_path() {
            return conference_img_path;
        }
        public ArrayList<ConferenceImage> getConference_img_paths() {
            return conference_img_paths;
        }
        public String getConference_name() {
            return conference_name;
        }
        public int getMax_book_hours() {
            return max_book_hours;
        }
        public String getPrice_desc() {
            return price_desc;
        }
        public void setConference_capacity(int conference_capacity) {
            this.conference_capacity = conference_capacity;
        }
        public void setConference_code(String conference_code) {
            this.conference_code = conference_code;
        }
        public void setConference_fac_info(String conference_fac_info) {
            this.conference_fac_info = conference_fac_info;
        }
        public void setConference_id(String conference_id) {
            this.conference_id = conference_id;
        }
        public void setConference_img_path(
                ArrayList<ConferenceImage> conference_img_path) {
            this.conference_img_path = conference_img_path;
        }
        public void setConference_img_paths(
                ArrayList<ConferenceImage> conference_img_paths) {
            this.conference_img_paths = conference_img_paths;
        }
        public void setConference_name(String conference_name) {
            this.conference_name = conference_name;
        }
        public void setMax_book_hours(int max_book_hours) {
            this.max_book_hours = max_book_hours;
        }
        public void setPrice_desc(String price_desc) {
            this.price_desc = price_desc;
        }
    }
    
    
}
