/*
 * Parcels three integers, toMain, toChild and closeType, after the JsInterfaceVo base fields. The
 * class applies no range checks and gives the numbers no meaning of its own.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.webview.beans.JsInterfaceVo;

public class OrderListJsInterfaceVo extends JsInterfaceVo{
    /**
     * All three default to 0 until a setter changes them.
     */
    private int toMain;
    private int toChild;
    private int closeType;

    public int getToMain() {
        return toMain;
    }

    public void setToMain(int toMain) {
        this.toMain = toMain;
    }

    public int getToChild() {
        return toChild;
    }

    public void setToChild(int toChild) {
        this.toChild = toChild;
    }

    public int getCloseType() {
        return closeType;
    }

    public void setCloseType(int closeType) {
        this.closeType = closeType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of base fields, toMain, toChild, then closeType must match the reads in
        // the Parcel constructor. Since all three are ints, a mismatch would swap values rather
        // than throw.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.toMain);
        dest.writeInt(this.toChild);
        dest.writeInt(this.closeType);
    }

    /**
     * This is the only declared constructor, so Java supplies no no-argument one; instances come
     * from a Parcel, through CREATOR or a direct call.
     */
    protected OrderListJsInterfaceVo(Parcel in) {
        super(in);
        this.toMain = in.readInt();
        this.toChild = in.readInt();
        this.closeType = in.readInt();
    }

    public static final Parcelable.Creator<OrderListJsInterfaceVo> CREATOR = new Parcelable.Creator<OrderListJsInterfaceVo>() {
        @Override
        public OrderListJsInterfaceVo createFromParcel(Parcel source) {
            return new OrderListJsInterfaceVo(source);
        }

        @Override
        public OrderListJsInterfaceVo[] newArray(int size) {
            return new OrderListJsInterfaceVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
