// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckSSamsungPayRequestParams extends RequestParams {

    public static final Parcelable.Creator<CheckSSamsungPayRequestParams> CREATOR = new Parcelable.Creator<CheckSSamsungPayRequestParams>() {
        @Override
        public CheckSSamsungPayRequestParams createFromParcel(Parcel in) {
            return new CheckSSamsungPayRequestParams(in);
        }

        @Override
        public CheckSSamsungPayRequestParams[] newArray(int size) {
            return new CheckSSamsungPayRequestParams[size];
        }
    };

    public CheckSSamsungPayRequestParams() {
    }

    protected CheckSSamsungPayRequestParams(Parcel in) {
        super(in);
    }
}
