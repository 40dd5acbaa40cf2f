// Stand-in for the card-service (TSM) SDK in package com.unionpay.tsmservice; not the real SDK, only
// what this project's ITsmService binder interface uses.
package com.unionpay.tsmservice.request;

import android.os.Parcel;
import android.os.Parcelable;

public class CardListStatusChangedRequestParams extends RequestParams {

    public static final Parcelable.Creator<CardListStatusChangedRequestParams> CREATOR = new Parcelable.Creator<CardListStatusChangedRequestParams>() {
        @Override
        public CardListStatusChangedRequestParams createFromParcel(Parcel in) {
            return new CardListStatusChangedRequestParams(in);
        }

        @Override
        public CardListStatusChangedRequestParams[] newArray(int size) {
            return new CardListStatusChangedRequestParams[size];
        }
    };

    public CardListStatusChangedRequestParams() {
    }

    protected CardListStatusChangedRequestParams(Parcel in) {
        super(in);
    }
}
