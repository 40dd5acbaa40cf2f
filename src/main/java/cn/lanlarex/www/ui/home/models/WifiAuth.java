/*
 * Holds a state code, a message and a nested WifiAuthForm, and makes the three Parcelable so they
 * can travel between Android components. writeToParcel emits state, message, then form. The parcel
 * constructor reads them back in that same order, so any field added or moved must change in both
 * places.
 */
package cn.lanlarex.www.ui.home.models;

import android.os.Parcel;
import android.os.Parcelable;

public class WifiAuth implements Parcelable {

    private int state;
    private String message;
    private WifiAuthForm loginForm;

    public WifiAuthForm getLoginForm() {
        return loginForm;
    }

    public void setLoginForm(WifiAuthForm loginForm) {
        this.loginForm = loginForm;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public WifiAuth() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.state);
        dest.writeString(this.message);
        // writeParcelable records the form's class name and also accepts null, so a missing form
        // reads back as null.
        dest.writeParcelable(this.loginForm, flags);
    }

    protected WifiAuth(Parcel in) {
        this.state = in.readInt();
        this.message = in.readString();
        // The form's class loader is passed so the nested type can be resolved when the parcel is
        // read.
        this.loginForm = in.readParcelable(WifiAuthForm.class.getClassLoader());
    }

    /**
     * The framework finds this static field by name to rebuild instances and arrays, and it
     * delegates to the protected parcel constructor.
     */
    public static final Parcelable.Creator<WifiAuth> CREATOR = new Parcelable.Creator<WifiAuth>() {
        @Override
        public WifiAuth createFromParcel(Parcel source) {
            return new WifiAuth(source);
        }

        @Override
        public WifiAuth[] newArray(int size) {
            return new WifiAuth[size];
        }
    };
}
