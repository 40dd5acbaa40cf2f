/*
 * Parcels three strings, payment info, payment number and pay way, after the JsInterfaceVo base
 * fields, with plain getters and setters and no validation.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.webview.beans.JsInterfaceVo;

public class PaymentJsInterfaceVo extends JsInterfaceVo {
    /**
     * All three start as null until set. Parcel.writeString accepts null and readString returns it
     * as null, so unset fields come back unchanged.
     */
    private String paymentInfo;
    private String paymentNum;
    private String payWay;

    public PaymentJsInterfaceVo() {
    }

    public String getPaymentInfo() {
        return paymentInfo;
    }

    public void setPaymentInfo(String paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public String getPaymentNum() {
        return paymentNum;
    }

    public void setPaymentNum(String paymentNum) {
        this.paymentNum = paymentNum;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order is info, number, then way, and the Parcel constructor reads in that same
        // order. Because all three are strings, a mismatch would not throw but would move values
        // into the wrong fields.
        dest.writeString(this.paymentInfo);
        dest.writeString(this.paymentNum);
        dest.writeString(this.payWay);
    }

    protected PaymentJsInterfaceVo(Parcel in) {
        super(in);
        this.paymentInfo = in.readString();
        this.paymentNum = in.readString();
        this.payWay = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<PaymentJsInterfaceVo> CREATOR = new Parcelable.Creator<PaymentJsInterfaceVo>() {
        public PaymentJsInterfaceVo createFromParcel(Parcel source) {
            return new PaymentJsInterfaceVo(source);
        }

        public PaymentJsInterfaceVo[] newArray(int size) {
            return new PaymentJsInterfaceVo[size];
        }
    };
}
