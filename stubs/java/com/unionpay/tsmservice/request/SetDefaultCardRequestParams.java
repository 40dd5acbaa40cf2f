// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class SetDefaultCardRequestParams extends RequestParams {

    public static final Parcelable.Creator<SetDefaultCardRequestParams> CREATOR = new Parcelable.Creator<SetDefaultCardRequestParams>() {
        @Override
        public SetDefaultCardRequestParams createFromParcel(Parcel in) {
            return new SetDefaultCardRequestParams(in);
        }

        @Override
        public SetDefaultCardRequestParams[] newArray(int size) {
            return new SetDefaultCardRequestParams[size];
        }
    };

    public SetDefaultCardRequestParams() {
    }

    protected SetDefaultCardRequestParams(Parcel in) {
        super(in);
    }
}
