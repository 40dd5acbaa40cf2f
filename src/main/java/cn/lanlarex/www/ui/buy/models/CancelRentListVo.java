package cn.lanlarex.www.ui.buy.models;

import java.math.BigDecimal;
import java.util.List;

/**
 * A lease cancellation request in the list: status, refund type, total amount and the leased items given back.
 */
public class CancelRentListVo {
    private int id;
    private int status;
    private int refundType;
    private BigDecimal totalAllAmount;
    private List<CancelRentListInnerVo> list;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public int getRefundType() {
        return refundType;
    }

    public BigDecimal getTotalAllAmount() {
        return totalAllAmount;
    }

    public List<CancelRentListInnerVo> getList() {
        return list;
    }
}
