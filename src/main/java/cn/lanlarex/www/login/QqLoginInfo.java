/*
 * Holds the fields of a QQ sign-in reply, filled through package-private setters. Only the open id
 * is read back, through toLoginId, which returns null until setOpenId has been called.
 */
package cn.lanlarex.www.login;

/**
 * The fields of a QQ sign-in reply. The QQ login id is the user's open id.
 */
class QqLoginInfo {

    private String accessToken;
    private String expiresIn;
    private String msg;
    private String openId;
    private String payToken;
    private String pf;
    private String pfKey;
    /**
     * Result code of the reply; stays 0 until setRet is called.
     */
    private int ret;

    void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    void setExpiresIn(String expiresIn) {
        this.expiresIn = expiresIn;
    }

    void setMsg(String msg) {
        this.msg = msg;
    }

    void setOpenId(String openId) {
        this.openId = openId;
    }

    void setPayToken(String payToken) {
        this.payToken = payToken;
    }

    void setPf(String pf) {
        this.pf = pf;
    }

    void setPfKey(String pfKey) {
        this.pfKey = pfKey;
    }

    void setRet(int ret) {
        this.ret = ret;
    }

    String toLoginId() {
        return openId;
    }
}
