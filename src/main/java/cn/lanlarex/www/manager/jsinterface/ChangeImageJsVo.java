/*
 * Carries a width and a height through a Parcel, after the fields of the JsInterfaceVo base.
 * Either getter returns 1 when its stored value is zero or negative.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.webview.beans.JsInterfaceVo;

public class ChangeImageJsVo extends JsInterfaceVo{
    private int width;
    private int height;

    /**
     * A width of 0 or -5 reads as 1, while 300 reads as 300. writeToParcel still writes the raw
     * field, so a non-positive value survives the round trip unclamped.
     */
    public int getW() {
        return width <=0?1:width;
    }

    public void setW(int w) {
        this.width = w;
    }

    public int getH() {
        return height <=0?1:height;
    }

    public void setH(int h) {
        this.height = h;
    }

    public ChangeImageJsVo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, and the Parcel constructor reads them back in that same order
        // before width and height.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected ChangeImageJsVo(Parcel in) {
        super(in);
        this.width = in.readInt();
        this.height = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChangeImageJsVo> CREATOR = new Parcelable.Creator<ChangeImageJsVo>() {
        public ChangeImageJsVo createFromParcel(Parcel source) {
            return new ChangeImageJsVo(source);
        }

        public ChangeImageJsVo[] newArray(int size) {
            return new ChangeImageJsVo[size];
        }
    };
}
