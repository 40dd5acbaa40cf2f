package cn.lanlarex.www.manager.jsinterface;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.webview.beans.JsInterfaceVo;

/**
 * Target of the navigateTo and redirectTo bridge calls; url is opened through the router.
 */
public class NavigateJsInterfaceVo extends JsInterfaceVo {

    private String url;

    public String getUrl() {
        return url;
    }

    public NavigateJsInterfaceVo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base class fields, in the order the Parcel constructor reads them.
        dest.writeString(this.url);
    }

    protected NavigateJsInterfaceVo(Parcel in) {
        super(in);
        this.url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NavigateJsInterfaceVo> CREATOR = new Parcelable.Creator<NavigateJsInterfaceVo>() {
        public NavigateJsInterfaceVo createFromParcel(Parcel source) {
            return new NavigateJsInterfaceVo(source);
        }

        public NavigateJsInterfaceVo[] newArray(int size) {
            return new NavigateJsInterfaceVo[size];
        }
    };
}
