package cn.lanlarex.www.model;

import java.io.Serializable;

/**
 * Reply of a request that only reports success: status "Y" or not, the error code, and a message
 * text in results.
 */
public class ReturnValue implements Serializable {

    private static final long serialVersionUID = 1L;
    private String errorCode;
    private String results;
    private String status;

    public String getErrorCode() {
        return errorCode;
    }
    public String getResults() {
        return results;
    }
    public String getStatus() {
        return status;
    }
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
    public void setResults(String results) {
        this.results = results;
    }
    public void setStatus(String status) {
        this.status = status;
    }
}
