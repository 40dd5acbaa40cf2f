// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Base of all request parameters: carries an optional "reserve" bundle across the binder. */
public abstract class RequestParams implements Parcelable {

    private Bundle reserve;

    protected RequestParams() {
    }

    protected RequestParams(Parcel in) {
        reserve = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(reserve);
    }
}
