// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAppStatusRequestParams extends RequestParams {

    public static final Parcelable.Creator<GetAppStatusRequestParams> CREATOR = new Parcelable.Creator<GetAppStatusRequestParams>() {
        @Override
        public GetAppStatusRequestParams createFromParcel(Parcel in) {
            return new GetAppStatusRequestParams(in);
        }

        @Override
        public GetAppStatusRequestParams[] newArray(int size) {
            return new GetAppStatusRequestParams[size];
        }
    };

    public GetAppStatusRequestParams() {
    }

    protected GetAppStatusRequestParams(Parcel in) {
        super(in);
    }
}
