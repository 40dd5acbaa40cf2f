// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetSMSAuthCodeRequestParams extends RequestParams {

    public static final Parcelable.Creator<GetSMSAuthCodeRequestParams> CREATOR = new Parcelable.Creator<GetSMSAuthCodeRequestParams>() {
        @Override
        public GetSMSAuthCodeRequestParams createFromParcel(Parcel in) {
            return new GetSMSAuthCodeRequestParams(in);
        }

        @Override
        public GetSMSAuthCodeRequestParams[] newArray(int size) {
            return new GetSMSAuthCodeRequestParams[size];
        }
    };

    public GetSMSAuthCodeRequestParams() {
    }

    protected GetSMSAuthCodeRequestParams(Parcel in) {
        super(in);
    }
}
