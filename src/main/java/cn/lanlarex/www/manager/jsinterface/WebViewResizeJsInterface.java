package cn.lanlarex.www.manager.jsinterface;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.webview.beans.JsInterfaceVo;

/**
 * Height a page asks its web view to take; 0 asks for the web view's original height.
 */
public class WebViewResizeJsInterface extends JsInterfaceVo {

    private int height;

    public int getHeight() {
        return height;
    }

    public WebViewResizeJsInterface() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base class fields, in the order the Parcel constructor reads it.
        dest.writeInt(this.height);
    }

    protected WebViewResizeJsInterface(Parcel in) {
        super(in);
        this.height = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<WebViewResizeJsInterface> CREATOR = new Parcelable.Creator<WebViewResizeJsInterface>() {
        public WebViewResizeJsInterface createFromParcel(Parcel source) {
            return new WebViewResizeJsInterface(source);
        }

        public WebViewResizeJsInterface[] newArray(int size) {
            return new WebViewResizeJsInterface[size];
        }
    };
}
