/*
 * Adds a refund id to a shop order line item and stays parcelable by writing refundId after all of
 * the parent's fields. The reader therefore calls super(in) first and then reads that one extra
 * int.
 */
package cn.lanlarex.www.ui.buy.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopRefundOrderItemVo extends ShopOrderItemVo{

    private int refundId;

    public int getRefundId() {
        return refundId;
    }

    public void setRefundId(int refundId) {
        this.refundId = refundId;
    }

    public ShopRefundOrderItemVo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.refundId);
    }

    protected ShopRefundOrderItemVo(Parcel in) {
        super(in);
        this.refundId=in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hides the parent's CREATOR, so unparceling through this type yields a ShopRefundOrderItemVo
     * with refundId restored.
     */
    public static final Parcelable.Creator<ShopRefundOrderItemVo> CREATOR = new Parcelable.Creator<ShopRefundOrderItemVo>() {
        @Override
        public ShopRefundOrderItemVo createFromParcel(Parcel in) {
            return new ShopRefundOrderItemVo(in);
        }

        @Override
        public ShopRefundOrderItemVo[] newArray(int size) {
            return new ShopRefundOrderItemVo[size];
        }
    };
}
