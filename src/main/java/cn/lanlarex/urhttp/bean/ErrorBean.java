package cn.lanlarex.urhttp.bean;

/**
 * Error of one request, built by HttpRequestManager: the server's retCode/retMsg/data when the
 * envelope reports a failure, or the HTTP status (0 for other failures) with a readable message.
 */
public class ErrorBean {

    private int code;
    private String message;
    /**
     * The raw "data" text of the failed envelope (a JSON object for some codes), may be null.
     */
    private String data;

    public ErrorBean() {
    }

    public ErrorBean(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorBean(int code, String message, String data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    /**
     * Same text as getData(): the envelope's data that came with the error.
     */
    public String getDetails() {
        return data;
    }
}
