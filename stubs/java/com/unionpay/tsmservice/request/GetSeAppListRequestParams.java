// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSeAppListRequestParams extends RequestParams {

    public static final Parcelable.Creator<GetSeAppListRequestParams> CREATOR = new Parcelable.Creator<GetSeAppListRequestParams>() {
        @Override
        public GetSeAppListRequestParams createFromParcel(Parcel in) {
            return new GetSeAppListRequestParams(in);
        }

        @Override
        public GetSeAppListRequestParams[] newArray(int size) {
            return new GetSeAppListRequestParams[size];
        }
    };

    public GetSeAppListRequestParams() {
    }

    protected GetSeAppListRequestParams(Parcel in) {
        super(in);
    }
}
