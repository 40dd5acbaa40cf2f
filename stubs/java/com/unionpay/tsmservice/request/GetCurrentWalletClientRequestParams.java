// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCurrentWalletClientRequestParams extends RequestParams {

    public static final Parcelable.Creator<GetCurrentWalletClientRequestParams> CREATOR = new Parcelable.Creator<GetCurrentWalletClientRequestParams>() {
        @Override
        public GetCurrentWalletClientRequestParams createFromParcel(Parcel in) {
            return new GetCurrentWalletClientRequestParams(in);
        }

        @Override
        public GetCurrentWalletClientRequestParams[] newArray(int size) {
            return new GetCurrentWalletClientRequestParams[size];
        }
    };

    public GetCurrentWalletClientRequestParams() {
    }

    protected GetCurrentWalletClientRequestParams(Parcel in) {
        super(in);
    }
}
