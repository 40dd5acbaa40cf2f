// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDownloadApplyRequestParams extends RequestParams {

    public static final Parcelable.Creator<AppDownloadApplyRequestParams> CREATOR = new Parcelable.Creator<AppDownloadApplyRequestParams>() {
        @Override
        public AppDownloadApplyRequestParams createFromParcel(Parcel in) {
            return new AppDownloadApplyRequestParams(in);
        }

        @Override
        public AppDownloadApplyRequestParams[] newArray(int size) {
            return new AppDownloadApplyRequestParams[size];
        }
    };

    public AppDownloadApplyRequestParams() {
    }

    protected AppDownloadApplyRequestParams(Parcel in) {
        super(in);
    }
}
