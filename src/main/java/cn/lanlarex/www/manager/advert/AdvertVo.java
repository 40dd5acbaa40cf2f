/*
 * Holds one advert's settings: id, show type, shown and error flags, display seconds, creation
 * date, type and image items. It moves them through Parcels and decides equality by id alone.
 */
package cn.lanlarex.www.manager.advert;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AdvertVo implements Parcelable {
    private String advID;

    private int showType;
    private boolean isShow;
    /**
     * The 1.5 s default only applies to new instances. Values read back from preferences replace
     * it with the stored float, or 0 when none is stored.
     */
    private float showSec = 1.5f;
    private String createDate;
    private int type;
    private ArrayList<AdvertItemVo> itemList;
    private boolean isError;

    public AdvertVo() {
        // The item list starts empty so callers can iterate or append without a null check, though
        // setAdvertItemVos may replace it with null.
        itemList = new ArrayList<>();
    }

    /**
     * Read order must match writeToParcel exactly: id, showType, showSec, isShow, isError, date,
     * type, then items.
     */
    protected AdvertVo(Parcel in) {
        advID = in.readString();
        showType = in.readInt();
        showSec = in.readFloat();
        // Booleans travel as one byte each, where nonzero means true.
        isShow = in.readByte() != 0;
        isError = in.readByte() != 0;
        createDate = in.readString();
        type = in.readInt();
        itemList = in.createTypedArrayList(AdvertItemVo.CREATOR);
    }

    public static final Creator<AdvertVo> CREATOR = new Creator<AdvertVo>() {
        @Override
        public AdvertVo createFromParcel(Parcel in) {
            return new AdvertVo(in);
        }

        @Override
        public AdvertVo[] newArray(int size) {
            return new AdvertVo[size];
        }
    };

    public String getAdvID() {
        return advID;
    }

    public void setAdvID(String advID) {
        this.advID = advID;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public float getShowSec() {
        return showSec;
    }

    public void setShowSec(float showSec) {
        this.showSec = showSec;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<AdvertItemVo> getAdvertItemVos() {
        return itemList;
    }

    public void setAdvertItemVos(ArrayList<AdvertItemVo> advertItemVos) {
        this.itemList = advertItemVos;
    }

    /**
     * Two adverts are equal only when both ids are non-null and equal. All other fields are
     * ignored, which excuteResponse relies on to skip an advert it already has.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof AdvertVo)) return false;
        AdvertVo vo = (AdvertVo) obj;
        if (vo.getAdvID() == null) return false;
        if (advID == null) return false;
        return advID.equals(vo.getAdvID());
    }

    public boolean isError() {
        return isError;
    }

    public void setIsError(boolean error) {
        isError = error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.advID);
        dest.writeInt(this.showType);
        dest.writeFloat(this.showSec);
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isError ? (byte) 1 : (byte) 0);
        dest.writeString(this.createDate);
        dest.writeInt(this.type);
        dest.writeTypedList(this.itemList);
    }
}
