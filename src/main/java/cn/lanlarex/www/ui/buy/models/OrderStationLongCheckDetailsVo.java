package cn.lanlarex.www.ui.buy.models;

/**
 * One desk of a long lease item: its number, lease type and status.
 */
public class OrderStationLongCheckDetailsVo {
    private String deskNum;
    private int leaseTypeId;
    private int status;

    public String getDeskNum() {
        return deskNum;
    }

    public int getLeaseTypeId() {
        return leaseTypeId;
    }

    public int getStatus() {
        return status;
    }
}
