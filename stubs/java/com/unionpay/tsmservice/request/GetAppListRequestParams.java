// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAppListRequestParams extends RequestParams {

    public static final Parcelable.Creator<GetAppListRequestParams> CREATOR = new Parcelable.Creator<GetAppListRequestParams>() {
        @Override
        public GetAppListRequestParams createFromParcel(Parcel in) {
            return new GetAppListRequestParams(in);
        }

        @Override
        public GetAppListRequestParams[] newArray(int size) {
            return new GetAppListRequestParams[size];
        }
    };

    public GetAppListRequestParams() {
    }

    protected GetAppListRequestParams(Parcel in) {
        super(in);
    }
}
