package cn.lanlarex.businessbase.webview.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The argument a web page passes to a JavaScript interface method, parsed from JSON; "completion"
 * names the page's function that receives the result. Subclasses add the fields of their method.
 */
public class JsInterfaceVo implements Parcelable {

    private String completion;

    public JsInterfaceVo() {
    }

    protected JsInterfaceVo(Parcel in) {
        this.completion = in.readString();
    }

    public String getCompletion() {
        return completion;
    }

    public void setCompletion(String completion) {
        this.completion = completion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.completion);
    }

    public static final Creator<JsInterfaceVo> CREATOR = new Creator<JsInterfaceVo>() {
        @Override
        public JsInterfaceVo createFromParcel(Parcel source) {
            return new JsInterfaceVo(source);
        }

        @Override
        public JsInterfaceVo[] newArray(int size) {
            return new JsInterfaceVo[size];
        }
    };
}
