package cn.lanlarex.www.ui.buy.models;

import java.math.BigDecimal;

/**
 * A short-rent desk order as the order detail screen shows it.
 */
public class OrderStationDetailsVO {
    private int id;
    private int orderStatus;
    private int isCanCancel;
    private int payType;
    private int payWay;
    private String workstageName;
    private String companyName;
    private String floor;
    private String day;
    private String openTime;
    private String closeTime;
    private int count;
    private long createTime;
    private BigDecimal totalAmount;
    private double couponAmount;
    private BigDecimal payAmount;
    // the hub's facilities, 1 when it has them (same flags as StationOrderVo)
    private int isWifi, isMeetingRoom, isRelaxZone, isActivity, isReproTyp, isPhoneBooth, isSelfSupermarket,
            isCoffeeHouse, isPurifiedWater;

    public int getId() {
        return id;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getIsCanCancel() {
        return isCanCancel;
    }

    public int getPayType() {
        return payType;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getWorkstageName() {
        return workstageName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getFloor() {
        return floor;
    }

    public String getDay() {
        return day;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public int getCount() {
        return count;
    }

    public long getCreateTime() {
        return createTime;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    /**
     * The facility flags in the order OrderStatusHelper lists facilities: wifi, meeting room,
     * relax zone, activity, repro, phone booth, supermarket, coffee, water.
     */
    public int[] getFacilityFlags() {
        return new int[]{isWifi, isMeetingRoom, isRelaxZone, isActivity, isReproTyp, isPhoneBooth, isSelfSupermarket,
                isCoffeeHouse, isPurifiedWater};
    }
}
