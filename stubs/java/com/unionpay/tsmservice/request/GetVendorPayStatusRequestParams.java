// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class GetVendorPayStatusRequestParams extends RequestParams {

    public static final Parcelable.Creator<GetVendorPayStatusRequestParams> CREATOR = new Parcelable.Creator<GetVendorPayStatusRequestParams>() {
        @Override
        public GetVendorPayStatusRequestParams createFromParcel(Parcel in) {
            return new GetVendorPayStatusRequestParams(in);
        }

        @Override
        public GetVendorPayStatusRequestParams[] newArray(int size) {
            return new GetVendorPayStatusRequestParams[size];
        }
    };

    public GetVendorPayStatusRequestParams() {
    }

    protected GetVendorPayStatusRequestParams(Parcel in) {
        super(in);
    }
}
