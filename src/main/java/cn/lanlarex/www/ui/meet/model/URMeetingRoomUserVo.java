/*
 * Holds who booked a meeting room, as three strings: user name, company and meeting theme.
 * writeToParcel and the Parcel constructor use the same order, CREATOR rebuilds instances, and
 * null strings round-trip as null.
 */
package cn.lanlarex.www.ui.meet.model;

import android.os.Parcel;
import android.os.Parcelable;

public class URMeetingRoomUserVo implements Parcelable {
    private String reserveUsername;
    private String reserveCompany;
    private String meetingTheme;

    public URMeetingRoomUserVo() {
    }

    public String getReserveUsername() {
        return reserveUsername;
    }

    public void setReserveUsername(String reserveUsername) {
        this.reserveUsername = reserveUsername;
    }

    public String getReserveCompany() {
        return reserveCompany;
    }

    public void setReserveCompany(String reserveCompany) {
        this.reserveCompany = reserveCompany;
    }

    public String getMeetingTheme() {
        return meetingTheme;
    }

    public void setMeetingTheme(String meetingTheme) {
        this.meetingTheme = meetingTheme;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads these three strings in this order. Since all three are strings,
        // swapping two on one side would exchange their values without any error.
        dest.writeString(reserveUsername);
        dest.writeString(reserveCompany);
        dest.writeString(meetingTheme);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<URMeetingRoomUserVo> CREATOR = new Creator<URMeetingRoomUserVo>() {
        @Override
        public URMeetingRoomUserVo createFromParcel(Parcel in) {
            return new URMeetingRoomUserVo(in);
        }

        @Override
        public URMeetingRoomUserVo[] newArray(int size) {
            return new URMeetingRoomUserVo[size];
        }
    };

    protected URMeetingRoomUserVo(Parcel in) {
        reserveUsername = in.readString();
        reserveCompany = in.readString();
        meetingTheme = in.readString();
    }
}
