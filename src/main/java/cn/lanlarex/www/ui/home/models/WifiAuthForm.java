/*
 * Pairs an action string with a WifiParams object and makes the pair Parcelable so it can nest
 * inside WifiAuth. writeToParcel emits action then params, and the parcel constructor must read
 * them in that same order.
 */
package cn.lanlarex.www.ui.home.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiAuthForm implements Parcelable {

    private String action;
    private WifiParams params;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public WifiAuthForm() {
    }

    public WifiParams getParams() {
        return params;
    }

    public void setParams(WifiParams params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.action);
        // params may be null, because writeParcelable records the null and readParcelable returns
        // null for it.
        dest.writeParcelable(this.params, flags);
    }

    protected WifiAuthForm(Parcel in) {
        this.action = in.readString();
        // Uses WifiParams' class loader so the nested parcelable's class can be found.
        this.params = in.readParcelable(WifiParams.class.getClassLoader());
    }

    public static final Parcelable.Creator<WifiAuthForm> CREATOR = new Parcelable.Creator<WifiAuthForm>() {
        @Override
        public WifiAuthForm createFromParcel(Parcel source) {
            return new WifiAuthForm(source);
        }

        @Override
        public WifiAuthForm[] newArray(int size) {
            return new WifiAuthForm[size];
        }
    };
}
