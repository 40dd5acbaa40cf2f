package cn.lanlarex.map.beans;

import java.math.BigDecimal;

/**
 * One rentable place shown on the workstage map's hover card: name, address, picture and price.
 */
public class WorkstagePlaceVo {

    private int id;
    private String name;
    private String address;
    private String img;
    private BigDecimal price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getImg() {
        return img;
    }

    public BigDecimal getPrice() {
        return price;
    }
}
