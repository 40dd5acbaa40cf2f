// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAccountInfoRequestParams extends RequestParams {

    public static final Parcelable.Creator<GetAccountInfoRequestParams> CREATOR = new Parcelable.Creator<GetAccountInfoRequestParams>() {
        @Override
        public GetAccountInfoRequestParams createFromParcel(Parcel in) {
            return new GetAccountInfoRequestParams(in);
        }

        @Override
        public GetAccountInfoRequestParams[] newArray(int size) {
            return new GetAccountInfoRequestParams[size];
        }
    };

    public GetAccountInfoRequestParams() {
    }

    protected GetAccountInfoRequestParams(Parcel in) {
        super(in);
    }
}
