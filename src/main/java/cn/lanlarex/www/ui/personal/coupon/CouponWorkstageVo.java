/*
 * Holds a stage name, an id and a nested CouponWorkstageItemVo, and lets the whole object pass
 * through an Android Parcel. writeToParcel and the Parcel constructor must handle the fields in
 * the same order (stageName, id, workstage), because a Parcel is read back in the order it was
 * written. CREATOR is what the platform calls to rebuild single instances and arrays.
 */
package cn.lanlarex.www.ui.personal.coupon;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponWorkstageVo implements Parcelable {

    private String stageName;
    private String id;
    private CouponWorkstageItemVo workstage;

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CouponWorkstageItemVo getWorkstage() {
        return workstage;
    }

    public void setWorkstage(CouponWorkstageItemVo workstage) {
        this.workstage = workstage;
    }


    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.stageName);
        dest.writeString(this.id);
        // The nested item writes itself through its own Parcelable code, and a null item is
        // written as null and reads back as null.
        dest.writeParcelable(this.workstage, flags);
    }

    public CouponWorkstageVo() {
    }

    protected CouponWorkstageVo(Parcel in) {
        this.stageName = in.readString();
        this.id = in.readString();
        // The item class's loader is passed so the nested object's CREATOR can be found when it is
        // read back.
        this.workstage = in.readParcelable(CouponWorkstageItemVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<CouponWorkstageVo> CREATOR = new Parcelable.Creator<CouponWorkstageVo>() {
        @Override
        public CouponWorkstageVo createFromParcel(Parcel source) {
            return new CouponWorkstageVo(source);
        }

        @Override
        public CouponWorkstageVo[] newArray(int size) {
            return new CouponWorkstageVo[size];
        }
    };
}
