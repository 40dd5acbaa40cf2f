// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetEncryptDataRequestParams extends RequestParams {

    public static final Parcelable.Creator<GetEncryptDataRequestParams> CREATOR = new Parcelable.Creator<GetEncryptDataRequestParams>() {
        @Override
        public GetEncryptDataRequestParams createFromParcel(Parcel in) {
            return new GetEncryptDataRequestParams(in);
        }

        @Override
        public GetEncryptDataRequestParams[] newArray(int size) {
            return new GetEncryptDataRequestParams[size];
        }
    };

    public GetEncryptDataRequestParams() {
    }

    protected GetEncryptDataRequestParams(Parcel in) {
        super(in);
    }
}
