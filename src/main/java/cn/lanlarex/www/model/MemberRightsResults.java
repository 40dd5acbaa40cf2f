/*
 * Holds a member-rights list response: status and error code strings and a list of rights, each
 * with an id, name, description and image. Its nested MemberRightsInfo type is also used by
 * MemberRightsInfoResults for single-right responses, so changing its fields affects both.
 */
package cn.lanlarex.www.model;

import java.util.List;

/**
 * 获取会员权益信息
 */
public class MemberRightsResults {
    private String errorCode;
    private List<MemberRightsInfo> results;
    private String status;

    public String getErrorCode() {
        return errorCode;
    }

    public List<MemberRightsInfo> getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResults(List<MemberRightsInfo> results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Public and static, so other wrappers can refer to it as
     * MemberRightsResults.MemberRightsInfo; unlike the entry types in the sibling classes, it does
     * not implement Serializable.
     */
    public static class MemberRightsInfo {
        private String member_right_desc;
        private String member_right_id;
        /**
         * The image reference is kept exactly as given, with no path or URL handling here.
         */
        private String member_right_img;
        private String member_right_name;

        public String getMember_right_desc() {
            return member_right_desc;
        }

        public String getMember_right_id() {
            return member_right_id;
        }

        public String getMember_right_img() {
            return member_right_img;
        }

        public String getMember_right_name() {
            return member_right_name;
        }

        public void setMember_right_desc(String member_right_desc) {
            this.member_right_desc = member_right_desc;
        }

        public void setMember_right_id(String member_right_id) {
            this.member_right_id = member_right_id;
        }

        public void setMember_right_img(String member_right_img) {
            this.member_right_img = member_right_img;
        }

        public void setMember_right_name(String member_right_name) {
            this.member_right_name = member_right_name;
        }
    }
}
