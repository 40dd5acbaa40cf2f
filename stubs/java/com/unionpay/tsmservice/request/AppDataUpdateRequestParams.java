// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDataUpdateRequestParams extends RequestParams {

    public static final Parcelable.Creator<AppDataUpdateRequestParams> CREATOR = new Parcelable.Creator<AppDataUpdateRequestParams>() {
        @Override
        public AppDataUpdateRequestParams createFromParcel(Parcel in) {
            return new AppDataUpdateRequestParams(in);
        }

        @Override
        public AppDataUpdateRequestParams[] newArray(int size) {
            return new AppDataUpdateRequestParams[size];
        }
    };

    public AppDataUpdateRequestParams() {
    }

    protected AppDataUpdateRequestParams(Parcel in) {
        super(in);
    }
}
