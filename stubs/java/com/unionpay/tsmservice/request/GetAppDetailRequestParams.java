// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAppDetailRequestParams extends RequestParams {

    public static final Parcelable.Creator<GetAppDetailRequestParams> CREATOR = new Parcelable.Creator<GetAppDetailRequestParams>() {
        @Override
        public GetAppDetailRequestParams createFromParcel(Parcel in) {
            return new GetAppDetailRequestParams(in);
        }

        @Override
        public GetAppDetailRequestParams[] newArray(int size) {
            return new GetAppDetailRequestParams[size];
        }
    };

    public GetAppDetailRequestParams() {
    }

    protected GetAppDetailRequestParams(Parcel in) {
        super(in);
    }
}
