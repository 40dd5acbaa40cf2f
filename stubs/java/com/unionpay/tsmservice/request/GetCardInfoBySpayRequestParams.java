// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetCardInfoBySpayRequestParams extends RequestParams {

    public static final Parcelable.Creator<GetCardInfoBySpayRequestParams> CREATOR = new Parcelable.Creator<GetCardInfoBySpayRequestParams>() {
        @Override
        public GetCardInfoBySpayRequestParams createFromParcel(Parcel in) {
            return new GetCardInfoBySpayRequestParams(in);
        }

        @Override
        public GetCardInfoBySpayRequestParams[] newArray(int size) {
            return new GetCardInfoBySpayRequestParams[size];
        }
    };

    public GetCardInfoBySpayRequestParams() {
    }

    protected GetCardInfoBySpayRequestParams(Parcel in) {
        super(in);
    }
}
