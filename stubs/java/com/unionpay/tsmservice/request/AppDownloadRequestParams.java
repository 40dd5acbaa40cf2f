// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class AppDownloadRequestParams extends RequestParams {

    public static final Parcelable.Creator<AppDownloadRequestParams> CREATOR = new Parcelable.Creator<AppDownloadRequestParams>() {
        @Override
        public AppDownloadRequestParams createFromParcel(Parcel in) {
            return new AppDownloadRequestParams(in);
        }

        @Override
        public AppDownloadRequestParams[] newArray(int size) {
            return new AppDownloadRequestParams[size];
        }
    };

    public AppDownloadRequestParams() {
    }

    protected AppDownloadRequestParams(Parcel in) {
        super(in);
    }
}
