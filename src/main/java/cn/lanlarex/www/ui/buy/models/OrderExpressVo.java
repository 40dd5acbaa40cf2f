/*
 * Parcelable record made of a string and a long. writeToParcel writes the string and then the
 * long, the protected constructor reads them in that order, and CREATOR builds instances from a
 * Parcel through that constructor.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One express tracking record of a shop order: the message and its time in milliseconds.
 */
public class OrderExpressVo implements Parcelable {
    private String context;
    private long time;

    public String getContext() {
        return context;
    }

    public long getTime() {
        return time;
    }

    public OrderExpressVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reading has to use readString and then readLong to match this; reading in another order
        // would give wrong values.
        dest.writeString(this.context);
        dest.writeLong(this.time);
    }

    protected OrderExpressVo(Parcel in) {
        this.context = in.readString();
        this.time = in.readLong();
    }

    public static final Creator<OrderExpressVo> CREATOR = new Creator<OrderExpressVo>() {
        @Override
        public OrderExpressVo createFromParcel(Parcel source) {
            return new OrderExpressVo(source);
        }

        @Override
        public OrderExpressVo[] newArray(int size) {
            return new OrderExpressVo[size];
        }
    };
}
