/*
 * Carries five strings, cmd, handlerId, loginName, password and account, as a flat Parcelable
 * nested inside WifiAuthForm. Every field is a String, so each one is written with writeString and
 * read with readString. Values are placed by position, with no keys or tags.
 */
package cn.lanlarex.www.ui.home.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiParams implements Parcelable {

    private String cmd;
    private String handlerId;
    private String loginName;
    private String password;
    private String account;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getHandlerId() {
        return handlerId;
    }

    public void setHandlerId(String handlerId) {
        this.handlerId = handlerId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire layout, and the parcel constructor reads in the same order.
        // Since all five fields are strings, swapping two lines on one side would quietly exchange
        // values rather than fail. For example, moving loginName above handlerId would load the
        // login name into handlerId.
        dest.writeString(this.cmd);
        dest.writeString(this.handlerId);
        dest.writeString(this.loginName);
        dest.writeString(this.password);
        dest.writeString(this.account);
    }

    public WifiParams() {
    }

    protected WifiParams(Parcel in) {
        // Any field may be null, and writeString and readString keep the null through the round
        // trip.
        this.cmd = in.readString();
        this.handlerId = in.readString();
        this.loginName = in.readString();
        this.password = in.readString();
        this.account = in.readString();
    }

    public static final Parcelable.Creator<WifiParams> CREATOR = new Parcelable.Creator<WifiParams>() {
        @Override
        public WifiParams createFromParcel(Parcel source) {
            return new WifiParams(source);
        }

        @Override
        public WifiParams[] newArray(int size) {
            return new WifiParams[size];
        }
    };
}
