package cn.lanlarex.urhttp.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "task" part of a response envelope: the credit points a finished task awarded. Travels in
 * Intents (extra "CreditTask") to the credit dialog.
 */
public class CreditTask implements Parcelable {

    private int rewardPoint;

    public CreditTask() {
    }

    protected CreditTask(Parcel in) {
        rewardPoint = in.readInt();
    }

    public int getRewardPoint() {
        return rewardPoint;
    }

    public void setRewardPoint(int rewardPoint) {
        this.rewardPoint = rewardPoint;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rewardPoint);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CreditTask> CREATOR = new Creator<CreditTask>() {
        @Override
        public CreditTask createFromParcel(Parcel in) {
            return new CreditTask(in);
        }

        @Override
        public CreditTask[] newArray(int size) {
            return new CreditTask[size];
        }
    };
}
