/*
 * Holds a single-member-right response: status and error code strings, with one MemberRightsInfo
 * from MemberRightsResults as results, reusing that nested type instead of declaring its own.
 */
package cn.lanlarex.www.model;

/**
 * 某个会员权益
 */
public class MemberRightsInfoResults {
    private String errorCode;
    private MemberRightsResults.MemberRightsInfo results;
    private String status;

    public String getErrorCode() {
        return errorCode;
    }

    public MemberRightsResults.MemberRightsInfo getResults() {
        return results;
    }

    public String getStatus() {
        return status;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setResults(MemberRightsResults.MemberRightsInfo results) {
        this.results = results;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
