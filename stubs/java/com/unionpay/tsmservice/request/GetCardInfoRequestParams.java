// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCardInfoRequestParams extends RequestParams {

    public static final Parcelable.Creator<GetCardInfoRequestParams> CREATOR = new Parcelable.Creator<GetCardInfoRequestParams>() {
        @Override
        public GetCardInfoRequestParams createFromParcel(Parcel in) {
            return new GetCardInfoRequestParams(in);
        }

        @Override
        public GetCardInfoRequestParams[] newArray(int size) {
            return new GetCardInfoRequestParams[size];
        }
    };

    public GetCardInfoRequestParams() {
    }

    protected GetCardInfoRequestParams(Parcel in) {
        super(in);
    }
}
