// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class EncryptDataRequestParams extends RequestParams {

    public static final Parcelable.Creator<EncryptDataRequestParams> CREATOR = new Parcelable.Creator<EncryptDataRequestParams>() {
        @Override
        public EncryptDataRequestParams createFromParcel(Parcel in) {
            return new EncryptDataRequestParams(in);
        }

        @Override
        public EncryptDataRequestParams[] newArray(int size) {
            return new EncryptDataRequestParams[size];
        }
    };

    public EncryptDataRequestParams() {
    }

    protected EncryptDataRequestParams(Parcel in) {
        super(in);
    }
}
