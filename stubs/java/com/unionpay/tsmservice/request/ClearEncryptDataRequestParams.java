// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ClearEncryptDataRequestParams extends RequestParams {

    public static final Parcelable.Creator<ClearEncryptDataRequestParams> CREATOR = new Parcelable.Creator<ClearEncryptDataRequestParams>() {
        @Override
        public ClearEncryptDataRequestParams createFromParcel(Parcel in) {
            return new ClearEncryptDataRequestParams(in);
        }

        @Override
        public ClearEncryptDataRequestParams[] newArray(int size) {
            return new ClearEncryptDataRequestParams[size];
        }
    };

    public ClearEncryptDataRequestParams() {
    }

    protected ClearEncryptDataRequestParams(Parcel in) {
        super(in);
    }
}
