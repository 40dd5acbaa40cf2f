// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenChannelRequestParams extends RequestParams {

    public static final Parcelable.Creator<OpenChannelRequestParams> CREATOR = new Parcelable.Creator<OpenChannelRequestParams>() {
        @Override
        public OpenChannelRequestParams createFromParcel(Parcel in) {
            return new OpenChannelRequestParams(in);
        }

        @Override
        public OpenChannelRequestParams[] newArray(int size) {
            return new OpenChannelRequestParams[size];
        }
    };

    public OpenChannelRequestParams() {
    }

    protected OpenChannelRequestParams(Parcel in) {
        super(in);
    }
}
