// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class AppUnlockRequestParams extends RequestParams {

    public static final Parcelable.Creator<AppUnlockRequestParams> CREATOR = new Parcelable.Creator<AppUnlockRequestParams>() {
        @Override
        public AppUnlockRequestParams createFromParcel(Parcel in) {
            return new AppUnlockRequestParams(in);
        }

        @Override
        public AppUnlockRequestParams[] newArray(int size) {
            return new AppUnlockRequestParams[size];
        }
    };

    public AppUnlockRequestParams() {
    }

    protected AppUnlockRequestParams(Parcel in) {
        super(in);
    }
}
