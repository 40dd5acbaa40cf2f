/*
 * Holds a numeric workstage id, a coupon batch number, its own int id and a nested
 * CouponWorkstageVo, with Parcel support so the object can be passed between Android components.
 * The write and read sides must keep one field order: int workstageId, String couponBatchNo, int
 * id, then the nested object. A new field must go at the same position in both writeToParcel and
 * the Parcel constructor, or every later field reads the wrong bytes.
 */
package cn.lanlarex.www.ui.personal.coupon;

import android.os.Parcel;
import android.os.Parcelable;

/****
 * 工位优惠券
 */

public class CouponworkStageListVo implements Parcelable {

    /**
     * Plain int id of the workstage, separate from the nested workstage object, whose own id is a
     * String.
     */
    private int workstageId;
    private String couponBatchNo;
    private int id;
    private CouponWorkstageVo workstage;

    public int getWorkstageId() {
        return workstageId;
    }

    public void setWorkstageId(int workstageId) {
        this.workstageId = workstageId;
    }

    public String getCouponBatchNo() {
        return couponBatchNo;
    }

    public void setCouponBatchNo(String couponBatchNo) {
        this.couponBatchNo = couponBatchNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public CouponWorkstageVo getWorkstage() {
        return workstage;
    }

    public void setWorkstage(CouponWorkstageVo workstage) {
        this.workstage = workstage;
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.workstageId);
        dest.writeString(this.couponBatchNo);
        dest.writeInt(this.id);
        // The nested object appends its own fields, including its inner item, to the same stream
        // right after the ints and string.
        dest.writeParcelable(this.workstage, flags);
    }

    public CouponworkStageListVo() {
    }

    protected CouponworkStageListVo(Parcel in) {
        this.workstageId = in.readInt();
        this.couponBatchNo = in.readString();
        this.id = in.readInt();
        // Reading must happen here, after id, to match the position writeToParcel used.
        this.workstage = in.readParcelable(CouponWorkstageVo.class.getClassLoader());
    }

    public static final Parcelable.Creator<CouponworkStageListVo> CREATOR = new Parcelable.Creator<CouponworkStageListVo>() {
        @Override
        public CouponworkStageListVo createFromParcel(Parcel source) {
            return new CouponworkStageListVo(source);
        }

        @Override
        public CouponworkStageListVo[] newArray(int size) {
            return new CouponworkStageListVo[size];
        }
    };
}
