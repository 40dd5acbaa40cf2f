/*
 * A plain data holder with one getter and one setter per field and no checks; every field stays
 * null until it is set.
 */
package com.brarevio.coin.model;

import java.math.BigDecimal;

/**
 * An order for a U-coin package, created before paying: what the payment channel is asked to
 * charge.
 */
public class UCoinOrderVo {

    private String orderNo;
    private String bizType;
    /**
     * BigDecimal keeps the amount to charge exact in its decimal places, which a double could not.
     * For example, 0.1 plus 0.2 stays exactly 0.3.
     */
    private BigDecimal payable;
    private String productName;
    private String productBody;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public BigDecimal getPayable() {
        return payable;
    }

    public void setPayable(BigDecimal payable) {
        this.payable = payable;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductBody() {
        return productBody;
    }

    public void setProductBody(String productBody) {
        this.productBody = productBody;
    }
}
