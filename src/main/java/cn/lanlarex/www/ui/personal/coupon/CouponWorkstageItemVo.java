package cn.lanlarex.www.ui.personal.coupon;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The workstage object nested in a coupon's workstage entry (CouponWorkstageVo). No field of it
 * is read by the app, so it carries none.
 */
public class CouponWorkstageItemVo implements Parcelable {

    public CouponWorkstageItemVo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected CouponWorkstageItemVo(Parcel in) {
    }

    public static final Creator<CouponWorkstageItemVo> CREATOR = new Creator<CouponWorkstageItemVo>() {
        @Override
        public CouponWorkstageItemVo createFromParcel(Parcel source) {
            return new CouponWorkstageItemVo(source);
        }

        @Override
        public CouponWorkstageItemVo[] newArray(int size) {
            return new CouponWorkstageItemVo[size];
        }
    };
}
