// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ECashTopUpRequestParams extends RequestParams {

    public static final Parcelable.Creator<ECashTopUpRequestParams> CREATOR = new Parcelable.Creator<ECashTopUpRequestParams>() {
        @Override
        public ECashTopUpRequestParams createFromParcel(Parcel in) {
            return new ECashTopUpRequestParams(in);
        }

        @Override
        public ECashTopUpRequestParams[] newArray(int size) {
            return new ECashTopUpRequestParams[size];
        }
    };

    public ECashTopUpRequestParams() {
    }

    protected ECashTopUpRequestParams(Parcel in) {
        super(in);
    }
}
