// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class HideAppApplyRequestParams extends RequestParams {

    public static final Parcelable.Creator<HideAppApplyRequestParams> CREATOR = new Parcelable.Creator<HideAppApplyRequestParams>() {
        @Override
        public HideAppApplyRequestParams createFromParcel(Parcel in) {
            return new HideAppApplyRequestParams(in);
        }

        @Override
        public HideAppApplyRequestParams[] newArray(int size) {
            return new HideAppApplyRequestParams[size];
        }
    };

    public HideAppApplyRequestParams() {
    }

    protected HideAppApplyRequestParams(Parcel in) {
        super(in);
    }
}
