/*
 * Holds a member-list response whose results sit one level deeper than in the sibling list
 * responses. Here results is a MemberList object that pairs the members list with total_record, an
 * int count. Each member entry gives email, identity card number and type, an is_myself flag, id,
 * level, name and phone, all as strings. Nothing ties total_record to members.size(); the two are
 * set separately, so they can differ, and code should not infer one from the other.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.List;

/**
 * 会员列表信息
 */
public class MemberListResults {

    private String status;
    private String errorCode;
    /**
     * A single MemberList, not a list. Members are read through getResults().getMembers(), which
     * throws NullPointerException if results was never set.
     */
    private MemberList results;

    public String getErrorCode() {
        return errorCode;
    }

    public MemberList getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResults(MemberList results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class MemberList {
        private List<MemberInfo> members;

        /**
         * Primitive int, so it reads 0 rather than null when never set, which cannot be told apart
         * from a real count of zero.
         */
        private int total_record;// 返回结果集的条数

        /**
         * Nested two levels deep and static, so it is referenced as
         * MemberListResults.MemberList.MemberInfo and needs no enclosing instance.
         */
        public static class MemberInfo implements Serializable{

            private static final long serialVersionUID = 1L;
            private String email;// 会员邮箱
            private String identity_card_no;// 证件号码
            private String identity_card_type;// 证件类型
            /**
             * Kept as a string flag; the values it may take are not defined in this class.
             */
            private String is_myself;// 是否本人
            private String member_id;// 会员id
            private String member_level;// 会员等级
            private String member_name;// 会员名称
            private String phone;// 会员电话

            public String getEmail() {
                return email;
            }
            public String getIdentity_card_no() {
                return identity_card_no;
            }
            public String getIdentity_card_type() {
                return identity_card_type;
            }
            public String getIs_myself() {
                return is_myself;
            }
            public String getMember_id() {
                return member_id;
            }
            public String getMember_level() {
                return member_level;
            }
            public String getMember_name() {
                return member_name;
            }
            public String getPhone() {
                return phone;
            }
            public void setEmail(String email) {
                this.email = email;
            }
            public void setIdentity_card_no(String identity_card_no) {
                this.identity_card_no = identity_card_no;
            }
            public void setIdentity_card_type(String identity_card_type) {
                this.identity_card_type = identity_card_type;
            }
            public void setIs_myself(String is_myself) {
                this.is_myself = is_myself;
            }
            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }
            public void setMember_level(String member_level) {
                this.member_level = member_level;
            }
            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }
            public void setPhone(String phone) {
                this.phone = phone;
            }
        }

        public List<MemberInfo> getMembers() {
            return members;
        }

        public int getTotal_record() {
            return total_record;
        }

        public void setMembers(List<MemberInfo> members) {
            this.members = members;
        }

        public void setTotal_record(int total_record) {
            this.total_record = total_record;
        }
    }
}
