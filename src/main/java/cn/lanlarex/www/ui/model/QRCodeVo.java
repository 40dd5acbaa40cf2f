package cn.lanlarex.www.ui.model;

/**
 * Door QR code payload, parsed with Gson from the scanned text: device id, operation and project id.
 */
public class QRCodeVo {
    private String did;
    private String opr;
    private String pid;

    public String getDid() {
        return did;
    }

    public String getOpr() {
        return opr;
    }

    public String getPid() {
        return pid;
    }
}
