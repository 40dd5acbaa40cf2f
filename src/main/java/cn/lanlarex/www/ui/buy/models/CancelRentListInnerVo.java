package cn.lanlarex.www.ui.buy.models;

import java.math.BigDecimal;

/**
 * One leased item of a lease cancellation request in the cancel list: name, picture, number of
 * desks given back, monthly price and lease type (1-based index into the type names).
 */
public class CancelRentListInnerVo {
    private String name;
    private String img;
    private int count;
    private BigDecimal price;
    private int leaseTypeId;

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
