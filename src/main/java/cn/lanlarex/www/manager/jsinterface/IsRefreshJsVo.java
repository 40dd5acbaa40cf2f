/*
 * Parcels a single refresh flag after the JsInterfaceVo base fields, so the flag travels with
 * whatever the base class holds.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.webview.beans.JsInterfaceVo;

public class IsRefreshJsVo extends JsInterfaceVo {

    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public IsRefreshJsVo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is written as one byte, 1 for true and 0 for false. The reading constructor
        // treats any non-zero byte as true.
        dest.writeByte(this.isRefresh ? (byte) 1 : (byte) 0);
    }

    protected IsRefreshJsVo(Parcel in) {
        super(in);
        this.isRefresh = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IsRefreshJsVo> CREATOR = new Parcelable.Creator<IsRefreshJsVo>() {
        public IsRefreshJsVo createFromParcel(Parcel source) {
            return new IsRefreshJsVo(source);
        }

        public IsRefreshJsVo[] newArray(int size) {
            return new IsRefreshJsVo[size];
        }
    };
}
