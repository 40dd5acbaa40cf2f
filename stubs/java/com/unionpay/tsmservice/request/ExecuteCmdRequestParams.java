// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class ExecuteCmdRequestParams extends RequestParams {

    public static final Parcelable.Creator<ExecuteCmdRequestParams> CREATOR = new Parcelable.Creator<ExecuteCmdRequestParams>() {
        @Override
        public ExecuteCmdRequestParams createFromParcel(Parcel in) {
            return new ExecuteCmdRequestParams(in);
        }

        @Override
        public ExecuteCmdRequestParams[] newArray(int size) {
            return new ExecuteCmdRequestParams[size];
        }
    };

    public ExecuteCmdRequestParams() {
    }

    protected ExecuteCmdRequestParams(Parcel in) {
        super(in);
    }
}
