// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryVendorPayStatusRequestParams extends RequestParams {

    public static final Parcelable.Creator<QueryVendorPayStatusRequestParams> CREATOR = new Parcelable.Creator<QueryVendorPayStatusRequestParams>() {
        @Override
        public QueryVendorPayStatusRequestParams createFromParcel(Parcel in) {
            return new QueryVendorPayStatusRequestParams(in);
        }

        @Override
        public QueryVendorPayStatusRequestParams[] newArray(int size) {
            return new QueryVendorPayStatusRequestParams[size];
        }
    };

    public QueryVendorPayStatusRequestParams() {
    }

    protected QueryVendorPayStatusRequestParams(Parcel in) {
        super(in);
    }
}
