/*
 * Parcels navigation bar settings after the JsInterfaceVo base fields: whether the bar is shown,
 * whether the status-bar placeholder view is shown, and an integer style. An object built with the
 * no-argument constructor starts with both flags true and style 0.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.webview.beans.JsInterfaceVo;

public class NavigationBarJsVo extends JsInterfaceVo {

    private boolean isShow = true;//是否显示
    private boolean isShowStatusBarView = true;//是否显示statusBar占位view
    private int style;

    public NavigationBarJsVo() {
    }

    /**
     * Reads the base fields, then the two flag bytes, then style, in the exact order writeToParcel
     * writes them. Swapping the two byte reads would not fail; it would silently exchange the
     * flags.
     */
    protected NavigationBarJsVo(Parcel in) {
        super(in);
        isShow = in.readByte() != 0;
        isShowStatusBarView = in.readByte() != 0;
        style = in.readInt();
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShowStatusBarView() {
        return isShowStatusBarView;
    }

    public void setShowStatusBarView(boolean showStatusBarView) {
        isShowStatusBarView = showStatusBarView;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each flag becomes one byte, 1 or 0, so a default object writes 1, then 1, then a style
        // int of 0.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isShowStatusBarView ? (byte) 1 : (byte) 0);
        dest.writeInt(this.style);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NavigationBarJsVo> CREATOR = new Parcelable.Creator<NavigationBarJsVo>() {
        public NavigationBarJsVo createFromParcel(Parcel source) {
            return new NavigationBarJsVo(source);
        }

        public NavigationBarJsVo[] newArray(int size) {
            return new NavigationBarJsVo[size];
        }
    };
}
