/*
 * Parcelable record made of a status int, a note string and a long time. writeToParcel and the
 * protected Parcel constructor both use the order int, string, long, and CREATOR unparcels through
 * that constructor.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One status change of a shop order: the status reached, a note and the time in milliseconds.
 */
public class OrderHistoryVo implements Parcelable {
    private int status;
    private String note;
    private long createTime;

    public int getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * The no-arg constructor leaves status at 0, note at null and createTime at 0, and nothing in
     * this class sets them afterwards.
     */
    public OrderHistoryVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order int, string, long is the parcel layout; reordering these writes without
        // changing the constructor below would make it read the wrong values.
        dest.writeInt(this.status);
        dest.writeString(this.note);
        dest.writeLong(this.createTime);
    }

    protected OrderHistoryVo(Parcel in) {
        this.status = in.readInt();
        this.note = in.readString();
        this.createTime = in.readLong();
    }

    public static final Creator<OrderHistoryVo> CREATOR = new Creator<OrderHistoryVo>() {
        @Override
        public OrderHistoryVo createFromParcel(Parcel source) {
            return new OrderHistoryVo(source);
        }

        @Override
        public OrderHistoryVo[] newArray(int size) {
            return new OrderHistoryVo[size];
        }
    };
}
