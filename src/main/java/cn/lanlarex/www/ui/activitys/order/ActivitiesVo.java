/*
 * Record of one activity enrolment, exposed through getters only, that moves between Android
 * components as a Parcelable. Parcel data carries no field names, so writeToParcel and the Parcel
 * constructor must handle the fields in exactly the same order and with matching types. Android
 * rebuilds instances, and arrays of them, through CREATOR.
 */
package cn.lanlarex.www.ui.activitys.order;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * An activity the user signed up for. type 1 is a priced ticket, type 0 with canSignup "buy" a
 * free one; isPay 2 means waiting for payment (the screens show the pay button), isCancel 1 means it
 * may still be cancelled. Times are in milliseconds.
 */
public class ActivitiesVo implements Parcelable {
    private int activityId;
    private int activityEnrollId;
    private int type;
    private String name;
    private String ticketName;
    /**
     * Exact decimal money value. Parcel has no BigDecimal writer, so it is parcelled through
     * writeSerializable.
     */
    private BigDecimal ticketPrice;
    private String appImage;
    private String address;
    private String userName;
    private long startTime;
    private long endTime;
    private String canSignup;
    private int isPay;
    private int isCancel;

    public int getActivityId() {
        return activityId;
    }

    public int getActivityEnrollId() {
        return activityEnrollId;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTicketName() {
        return ticketName;
    }

    public BigDecimal getTicketPrice() {
        return ticketPrice;
    }

    public String getAppImage() {
        return appImage;
    }

    public String getAddress() {
        return address;
    }

    public String getUserName() {
        return userName;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getCanSignup() {
        return canSignup;
    }

    public int getIsPay() {
        return isPay;
    }

    public int getIsCancel() {
        return isCancel;
    }

    /**
     * Leaves every field at its default of 0 or null. The class has no setters, so filling it in
     * happens outside this class.
     */
    public ActivitiesVo() {
    }

    @Override
    public int describeContents() {
        // 0 because no parcelled field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: three ints, two strings, the serialized price, three strings, two longs,
        // one string, two ints. Swapping any two of these would shift every later read in
        // ActivitiesVo(Parcel).
        dest.writeInt(this.activityId);
        dest.writeInt(this.activityEnrollId);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.ticketName);
        dest.writeSerializable(this.ticketPrice);
        dest.writeString(this.appImage);
        dest.writeString(this.address);
        dest.writeString(this.userName);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeString(this.canSignup);
        dest.writeInt(this.isPay);
        dest.writeInt(this.isCancel);
    }

    /**
     * Protected so a subclass can chain to it with super(in) and then read its own fields after
     * these.
     */
    protected ActivitiesVo(Parcel in) {
        this.activityId = in.readInt();
        this.activityEnrollId = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.ticketName = in.readString();
        // The cast depends on writeToParcel having stored the BigDecimal at exactly this position.
        this.ticketPrice = (BigDecimal) in.readSerializable();
        this.appImage = in.readString();
        this.address = in.readString();
        this.userName = in.readString();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.canSignup = in.readString();
        this.isPay = in.readInt();
        this.isCancel = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances and typed arrays.
     */
    public static final Creator<ActivitiesVo> CREATOR = new Creator<ActivitiesVo>() {
        @Override
        public ActivitiesVo createFromParcel(Parcel source) {
            return new ActivitiesVo(source);
        }

        @Override
        public ActivitiesVo[] newArray(int size) {
            return new ActivitiesVo[size];
        }
    };
}
