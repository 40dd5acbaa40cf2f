// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class HideSafetyKeyboardRequestParams extends RequestParams {

    public static final Parcelable.Creator<HideSafetyKeyboardRequestParams> CREATOR = new Parcelable.Creator<HideSafetyKeyboardRequestParams>() {
        @Override
        public HideSafetyKeyboardRequestParams createFromParcel(Parcel in) {
            return new HideSafetyKeyboardRequestParams(in);
        }

        @Override
        public HideSafetyKeyboardRequestParams[] newArray(int size) {
            return new HideSafetyKeyboardRequestParams[size];
        }
    };

    public HideSafetyKeyboardRequestParams() {
    }

    protected HideSafetyKeyboardRequestParams(Parcel in) {
        super(in);
    }
}
