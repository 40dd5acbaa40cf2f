// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class AppLockRequestParams extends RequestParams {

    public static final Parcelable.Creator<AppLockRequestParams> CREATOR = new Parcelable.Creator<AppLockRequestParams>() {
        @Override
        public AppLockRequestParams createFromParcel(Parcel in) {
            return new AppLockRequestParams(in);
        }

        @Override
        public AppLockRequestParams[] newArray(int size) {
            return new AppLockRequestParams[size];
        }
    };

    public AppLockRequestParams() {
    }

    protected AppLockRequestParams(Parcel in) {
        super(in);
    }
}
