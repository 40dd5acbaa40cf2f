package cn.lanlarex.urhttp.bean;

/**
 * Error of one request made through RequestManager (the same envelope fields as ErrorBean: retCode,
 * retMsg and data).
 */
public class ResultBean extends ErrorBean {

    public ResultBean() {
    }

    public ResultBean(int code, String message) {
        super(code, message);
    }

    public ResultBean(int code, String message, String data) {
        super(code, message, data);
    }
}
