package cn.lanlarex.www.ui.buy.models;

import java.math.BigDecimal;

/**
 * One leased item of a lease cancellation request's details: its id (the key of its desk list),
 * name, picture, number of desks given back, monthly price and lease type (1-based).
 */
public class CancelRentDetailsListVo {
    private int id;
    private String name;
    private String img;
    private int count;
    private BigDecimal price;
    private int leaseTypeId;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getCount() {
        return count;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public int getLeaseTypeId() {
        return leaseTypeId;
    }
}
