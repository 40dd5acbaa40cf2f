package cn.lanlarex.www.manager.jsinterface;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.webview.beans.JsInterfaceVo;

/**
 * Text of the showMessage, showLoading and hideLoading bridge calls.
 */
public class MessageJsInterfaceVo extends JsInterfaceVo {

    private String message;

    public String getMessage() {
        return message;
    }

    public MessageJsInterfaceVo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base class fields, in the order the Parcel constructor reads them.
        dest.writeString(this.message);
    }

    protected MessageJsInterfaceVo(Parcel in) {
        super(in);
        this.message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MessageJsInterfaceVo> CREATOR = new Parcelable.Creator<MessageJsInterfaceVo>() {
        public MessageJsInterfaceVo createFromParcel(Parcel source) {
            return new MessageJsInterfaceVo(source);
        }

        public MessageJsInterfaceVo[] newArray(int size) {
            return new MessageJsInterfaceVo[size];
        }
    };
}
