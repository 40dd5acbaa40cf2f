/*
 * Extends OrderInfo with an activity ticket's name, address, image and price. When parcelled,
 * these five fields follow the parent's data.
 */
package cn.lanlarex.www.ui.activitys.order;

import android.os.Parcel;

import cn.lanlarex.www.ui.personal.order.pojo.OrderInfo;

/**
 * Order of an activity ticket. It travels as an OrderInfo to the pay screens, which cast it back to
 * read the ticket name, so the activity fields are parcelled after those of OrderInfo.
 */
public class OrderActivitesInfo extends OrderInfo {
    private String activityName;
    private String ticketName;
    private String address;
    private String image;
    /**
     * A plain double, unlike the BigDecimal prices elsewhere in this package, and written with
     * writeDouble.
     */
    private double price;

    public String getActivityName() {
        return activityName;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getAddress() {
        return address;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public OrderActivitesInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first, because OrderActivitesInfo(Parcel) calls super(in) before
        // reading these five in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.activityName);
        dest.writeString(this.ticketName);
        dest.writeString(this.address);
        dest.writeString(this.image);
        dest.writeDouble(this.price);
    }

    protected OrderActivitesInfo(Parcel in) {
        // super(in) consumes the parent's part of the parcel, which leaves the read position at
        // activityName.
        super(in);
        this.activityName = in.readString();
        this.ticketName = in.readString();
        this.address = in.readString();
        this.image = in.readString();
        this.price = in.readDouble();
    }

    /**
     * Declared here so Android unparcels an OrderActivitesInfo and reads the five activity fields
     * after the parent's.
     */
    public static final Creator<OrderActivitesInfo> CREATOR = new Creator<OrderActivitesInfo>() {
        @Override
        public OrderActivitesInfo createFromParcel(Parcel source) {
            return new OrderActivitesInfo(source);
        }

        @Override
        public OrderActivitesInfo[] newArray(int size) {
            return new OrderActivitesInfo[size];
        }
    };
}
