/*
 * Holds a viewing-appointment history response: status and error code strings and a list of
 * appointment records. Each record carries an appointment id and time, the visitor's name, email
 * and company, the project, building and floor names, and a text describing the status. Field
 * names are upper case, and each accessor repeats that spelling after get or set; for example,
 * BESPEAK_TIME is read by getBESPEAK_TIME. Only the record type is Serializable; the wrapper is
 * not.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.List;

/**
 * 我的预约记录
 */
public class LookHouseResults {
    private String status;
    private String errorCode;
    /**
     * No method here checks status before results is read, so the caller must handle a null or
     * empty list whatever status says.
     */
    private List<LookHouseInfo> results;


    public String getErrorCode() {
        return errorCode;
    }

    public List<LookHouseInfo> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResults(List<LookHouseInfo> results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested and Serializable with a fixed serialVersionUID of 1, so serialized records
     * stay readable as long as the fields keep compatible types.
     */
    public static class LookHouseInfo implements Serializable{

        private static final long serialVersionUID = 1L;
        private String BESPEAK_ID; // 预约id
        /**
         * The time is kept as an unparsed string, and this class imposes no format on it.
         */
        private String BESPEAK_TIME; //预约时间
        private String BESPEAK_VISITOR_COMPANY;// 公司名字
        private String BESPEAK_VISITOR_MAIL; // 邮箱
        private String BESPEAK_VISITOR_NAME; // 姓名
        private String BUILDING_NAME; // 楼宇名
        private String FLOOR_NAME; // 楼层名
        private String PROJECT_NAME; // 项目名称
        /**
         * Holds the state as descriptive text; this record has no separate code field for it.
         */
        private String STATU_MEANING;// 状态描述

        public String getBESPEAK_ID() {
            return BESPEAK_ID;
        }

        public String getBESPEAK_TIME() {
            return BESPEAK_TIME;
        }

        public String getBESPEAK_VISITOR_COMPANY() {
            return BESPEAK_VISITOR_COMPANY;
        }

        public String getBESPEAK_VISITOR_MAIL() {
            return BESPEAK_VISITOR_MAIL;
        }

        public String getBESPEAK_VISITOR_NAME() {
            return BESPEAK_VISITOR_NAME;
        }

        public String getBUILDING_NAME() {
            return BUILDING_NAME;
        }

        public String getFLOOR_NAME() {
            return FLOOR_NAME;
        }

        public String getPROJECT_NAME() {
            return PROJECT_NAME;
        }

        public String getSTATU_MEANING() {
            return STATU_MEANING;
        }

        public void setBESPEAK_ID(String BESPEAK_ID) {
            this.BESPEAK_ID = BESPEAK_ID;
        }

        public void setBESPEAK_TIME(String BESPEAK_TIME) {
            this.BESPEAK_TIME = BESPEAK_TIME;
        }

        public void setBESPEAK_VISITOR_COMPANY(String BESPEAK_VISITOR_COMPANY) {
            this.BESPEAK_VISITOR_COMPANY = BESPEAK_VISITOR_COMPANY;
        }

        public void setBESPEAK_VISITOR_MAIL(String BESPEAK_VISITOR_MAIL) {
            this.BESPEAK_VISITOR_MAIL = BESPEAK_VISITOR_MAIL;
        }

        public void setBESPEAK_VISITOR_NAME(String BESPEAK_VISITOR_NAME) {
            this.BESPEAK_VISITOR_NAME = BESPEAK_VISITOR_NAME;
        }

        public void setBUILDING_NAME(String BUILDING_NAME) {
            this.BUILDING_NAME = BUILDING_NAME;
        }

        public void setFLOOR_NAME(String FLOOR_NAME) {
            this.FLOOR_NAME = FLOOR_NAME;
        }

        public void setPROJECT_NAME(String PROJECT_NAME) {
            this.PROJECT_NAME = PROJECT_NAME;
        }

        public void setSTATU_MEANING(String STATU_MEANING) {
            this.STATU_MEANING = STATU_MEANING;
        }
    }
}
