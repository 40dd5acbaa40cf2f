/*
 * Read-only holder for the details of a lease cancellation request. It has only getters and no
 * constructor that takes values, so nothing in this class assigns a field, and each keeps its Java
 * default of 0 or null until it is filled from outside.
 */
package cn.lanlarex.www.ui.buy.models;

import java.math.BigDecimal;
import java.util.List;

/**
 * Details of a lease cancellation request: status, amounts, refund type, date and account, the
 * reject reason and the leased items given back.
 */
public class CanleRentDetailsVo {
    private int id;
    private int orderId;
    private int status;
    private int refundType;
    /**
     * The three amounts are held separately and the class does not relate them, so totalAllAmount
     * is not worked out here from the other two.
     */
    private BigDecimal allAmount;
    private BigDecimal otherAllAmount;
    private BigDecimal totalAllAmount;
    private long refundDate;
    private long refundTime;
    private int payMethod;
    private String accountNo;
    private String rejectReason;
    private List<CancelRentDetailsListVo> list;

    public int getId() {
        return id;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public int getRefundType() {
        return refundType;
    }

    public BigDecimal getAllAmount() {
        return allAmount;
    }

    public BigDecimal getOtherAllAmount() {
        return otherAllAmount;
    }

    public BigDecimal getTotalAllAmount() {
        return totalAllAmount;
    }

    public long getRefundDate() {
        return refundDate;
    }

    public long getRefundTime() {
        return refundTime;
    }

    public int getPayMethod() {
        return payMethod;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getRejectReason() {
        return rejectReason;
    }

    /**
     * Returns the held list itself rather than a copy, so a caller's changes show in this object;
     * it is null when never filled.
     */
    public List<CancelRentDetailsListVo> getList() {
        return list;
    }
}
