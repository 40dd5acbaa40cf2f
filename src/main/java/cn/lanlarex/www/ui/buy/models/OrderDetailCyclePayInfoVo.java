package cn.lanlarex.www.ui.buy.models;

import java.math.BigDecimal;

/**
 * One payment of a lease cycle: the amount and the payment way.
 */
public class OrderDetailCyclePayInfoVo {
    private BigDecimal amount;
    private int payWay;

    public BigDecimal getAmount() {
        return amount;
    }

    public int getPayWay() {
        return payWay;
    }
}
