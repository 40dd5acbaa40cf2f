// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class PreDownloadRequestParams extends RequestParams {

    public static final Parcelable.Creator<PreDownloadRequestParams> CREATOR = new Parcelable.Creator<PreDownloadRequestParams>() {
        @Override
        public PreDownloadRequestParams createFromParcel(Parcel in) {
            return new PreDownloadRequestParams(in);
        }

        @Override
        public PreDownloadRequestParams[] newArray(int size) {
            return new PreDownloadRequestParams[size];
        }
    };

    public PreDownloadRequestParams() {
    }

    protected PreDownloadRequestParams(Parcel in) {
        super(in);
    }
}
