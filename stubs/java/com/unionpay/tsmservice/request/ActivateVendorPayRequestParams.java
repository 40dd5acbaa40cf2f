// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ActivateVendorPayRequestParams extends RequestParams {

    public static final Parcelable.Creator<ActivateVendorPayRequestParams> CREATOR = new Parcelable.Creator<ActivateVendorPayRequestParams>() {
        @Override
        public ActivateVendorPayRequestParams createFromParcel(Parcel in) {
            return new ActivateVendorPayRequestParams(in);
        }

        @Override
        public ActivateVendorPayRequestParams[] newArray(int size) {
            return new ActivateVendorPayRequestParams[size];
        }
    };

    public ActivateVendorPayRequestParams() {
    }

    protected ActivateVendorPayRequestParams(Parcel in) {
        super(in);
    }
}
