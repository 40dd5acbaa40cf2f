package cn.lanlarex.urhttp;

/**
 * The response envelope as read by HttpRequestManager and RequestManager: retCode (0 = success),
 * retMsg, and the "data" and "task" parts kept as raw JSON text.
 */
public class HttpResult {

    private int retCode;
    private String retMsg;
    private String data;
    private String task;

    public int getRetCode() {
        return retCode;
    }

    public void setRetCode(int retCode) {
        this.retCode = retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }
}
