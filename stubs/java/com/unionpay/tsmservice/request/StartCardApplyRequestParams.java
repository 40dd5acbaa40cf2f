// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class StartCardApplyRequestParams extends RequestParams {

    public static final Parcelable.Creator<StartCardApplyRequestParams> CREATOR = new Parcelable.Creator<StartCardApplyRequestParams>() {
        @Override
        public StartCardApplyRequestParams createFromParcel(Parcel in) {
            return new StartCardApplyRequestParams(in);
        }

        @Override
        public StartCardApplyRequestParams[] newArray(int size) {
            return new StartCardApplyRequestParams[size];
        }
    };

    public StartCardApplyRequestParams() {
    }

    protected StartCardApplyRequestParams(Parcel in) {
        super(in);
    }
}
