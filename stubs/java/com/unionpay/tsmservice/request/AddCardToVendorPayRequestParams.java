// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class AddCardToVendorPayRequestParams extends RequestParams {

    public static final Parcelable.Creator<AddCardToVendorPayRequestParams> CREATOR = new Parcelable.Creator<AddCardToVendorPayRequestParams>() {
        @Override
        public AddCardToVendorPayRequestParams createFromParcel(Parcel in) {
            return new AddCardToVendorPayRequestParams(in);
        }

        @Override
        public AddCardToVendorPayRequestParams[] newArray(int size) {
            return new AddCardToVendorPayRequestParams[size];
        }
    };

    public AddCardToVendorPayRequestParams() {
    }

    protected AddCardToVendorPayRequestParams(Parcel in) {
        super(in);
    }
}
