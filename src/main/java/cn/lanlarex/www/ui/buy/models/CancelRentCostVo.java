package cn.lanlarex.www.ui.buy.models;

import java.math.BigDecimal;

/**
 * One cost item of a lease cancellation: its type and amount.
 */
public class CancelRentCostVo {
    private String typeName;
    private BigDecimal amount;

    public String getTypeName() {
        return typeName;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
