/*
 * Parcelable holder for a ticket confirmation, read through getters only. writeToParcel and the
 * Parcel constructor mirror each other field by field. CREATOR lets Android recreate one, or an
 * array of them.
 */
package cn.lanlarex.www.ui.activitys.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * Ticket confirmation of an activity: the ticket and activity, its price, and the contact details
 * the user signs up with.
 */
public class TicketInfosVo implements Parcelable {
    private int ticketId;
    private String ticketName;
    /**
     * Exact decimal price, parcelled through serialization because Parcel has no BigDecimal
     * writer.
     */
    private BigDecimal price;
    private String activityName;
    private String image;
    /**
     * Kept as text rather than epoch milliseconds as in ActivitiesVo, and parcelled as a string.
     */
    private String startTime;
    private String address;
    private String userName;
    private String mobile;
    private String companyName;
    private String note;

    public int getTicketId() {
        return ticketId;
    }

    public String getTicketName() {
        return ticketName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getImage() {
        return image;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getAddress() {
        return address;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getNote() {
        return note;
    }

    /**
     * Leaves all fields at null or 0. The class has no setters.
     */
    public TicketInfosVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sequence: one int, one string, the serialized price, then eight strings. A new field
        // must be added at the same place here and in TicketInfosVo(Parcel), or every later value
        // is read into the wrong field.
        dest.writeInt(this.ticketId);
        dest.writeString(this.ticketName);
        dest.writeSerializable(this.price);
        dest.writeString(this.activityName);
        dest.writeString(this.image);
        dest.writeString(this.startTime);
        dest.writeString(this.address);
        dest.writeString(this.userName);
        dest.writeString(this.mobile);
        dest.writeString(this.companyName);
        dest.writeString(this.note);
    }

    /**
     * Reads the values back in the exact order writeToParcel wrote them.
     */
    protected TicketInfosVo(Parcel in) {
        this.ticketId = in.readInt();
        this.ticketName = in.readString();
        // The cast expects the BigDecimal that writeToParcel stored at this position.
        this.price = (BigDecimal) in.readSerializable();
        this.activityName = in.readString();
        this.image = in.readString();
        this.startTime = in.readString();
        this.address = in.readString();
        this.userName = in.readString();
        this.mobile = in.readString();
        this.companyName = in.readString();
        this.note = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild instances and typed arrays.
     */
    public static final Creator<TicketInfosVo> CREATOR = new Creator<TicketInfosVo>() {
        @Override
        public TicketInfosVo createFromParcel(Parcel source) {
            return new TicketInfosVo(source);
        }

        @Override
        public TicketInfosVo[] newArray(int size) {
            return new TicketInfosVo[size];
        }
    };
}
