package cn.lanlarex.www.ui.buy.models;

/**
 * One desk of a lease cancellation: its number and check status.
 */
public class CancelRentCheckDetailsVo {
    private String deskNum;
    private int status;

    public String getDeskNum() {
        return deskNum;
    }

    public int getStatus() {
        return status;
    }
}
