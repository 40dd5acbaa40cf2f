// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class SetSamsungDefWalletRequestParams extends RequestParams {

    public static final Parcelable.Creator<SetSamsungDefWalletRequestParams> CREATOR = new Parcelable.Creator<SetSamsungDefWalletRequestParams>() {
        @Override
        public SetSamsungDefWalletRequestParams createFromParcel(Parcel in) {
            return new SetSamsungDefWalletRequestParams(in);
        }

        @Override
        public SetSamsungDefWalletRequestParams[] newArray(int size) {
            return new SetSamsungDefWalletRequestParams[size];
        }
    };

    public SetSamsungDefWalletRequestParams() {
    }

    protected SetSamsungDefWalletRequestParams(Parcel in) {
        super(in);
    }
}
