// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class CloseChannelRequestParams extends RequestParams {

    public static final Parcelable.Creator<CloseChannelRequestParams> CREATOR = new Parcelable.Creator<CloseChannelRequestParams>() {
        @Override
        public CloseChannelRequestParams createFromParcel(Parcel in) {
            return new CloseChannelRequestParams(in);
        }

        @Override
        public CloseChannelRequestParams[] newArray(int size) {
            return new CloseChannelRequestParams[size];
        }
    };

    public CloseChannelRequestParams() {
    }

    protected CloseChannelRequestParams(Parcel in) {
        super(in);
    }
}
