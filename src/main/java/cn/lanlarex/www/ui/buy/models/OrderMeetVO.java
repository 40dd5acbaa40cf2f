package cn.lanlarex.www.ui.buy.models;

import com.galnenia.urworkzkingutils.entity.CurrencyTypeVo;

import java.math.BigDecimal;

/**
 * A meeting-room order in the order list: room, community and floor, the booked period (start
 * and end in milliseconds, timeLength in hours), amounts in RMB and in the order's currency, status
 * and payment way. isCancel 1 means it can still be cancelled.
 */
public class OrderMeetVO {
    private int orderId;
    private String stageName;
    private String roomName;
    private int floor;
    private String pic;
    private long startTime;
    private long endTime;
    private String timeLength;
    private BigDecimal rentalPrice;
    private BigDecimal originRentalPrice;
    private BigDecimal orderAmt;
    private BigDecimal originOrderAmt;
    private CurrencyTypeVo currencyType;
    private int orderStatus;
    private int payWay;
    private int isCancel;

    public int getOrderId() {
        return orderId;
    }

    public String getStageName() {
        return stageName;
    }

    public String getRoomName() {
        return roomName;
    }

    public int getFloor() {
        return floor;
    }

    public String getPic() {
        return pic;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getTimeLength() {
        return timeLength;
    }

    public BigDecimal getRentalPrice() {
        return rentalPrice;
    }

    public BigDecimal getOriginRentalPrice() {
        return originRentalPrice;
    }

    public BigDecimal getOrderAmt() {
        return orderAmt;
    }

    public BigDecimal getOriginOrderAmt() {
        return originOrderAmt;
    }

    public CurrencyTypeVo getCurrencyType() {
        return currencyType;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public int getPayWay() {
        return payWay;
    }

    public int getIsCancel() {
        return isCancel;
    }
}
