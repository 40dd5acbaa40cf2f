/*
 * Holds one advert configuration, made up of an identifier, display type and duration, flags and a
 * list of advert items, and carries it between components as a Parcelable. Writing and reading go
 * field by field in one fixed order, and equality rests on the identifier alone.
 */
package cn.lanlarex.advert.beans;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.www.manager.advert.AdvertItemVo;

import java.util.ArrayList;

public class AdvertVo implements Parcelable {

    private String advID;
    private int showType;
    /**
     * Only objects built with the no-argument constructor start at 1.5; the parcel constructor
     * overwrites it with the stored value.
     */
    private float showSec = 1.5f;
    private boolean isShow;
    private String createDate;
    private int type;
    private ArrayList<AdvertItemVo> itemList = new ArrayList<>();
    private boolean isError;

    public AdvertVo() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: identifier, show type, seconds, isShow,
     * isError, date, type, items; swapping any two shifts every later read.
     */
    protected AdvertVo(Parcel in) {
        advID = in.readString();
        showType = in.readInt();
        showSec = in.readFloat();
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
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

    public void setAdvertItemVos(ArrayList<AdvertItemVo> itemList) {
        this.itemList = itemList;
    }

    @Override
    public boolean equals(Object obj) {
        // Two objects match only when both identifiers are non-null and equal, so an object with a
        // null identifier does not equal even itself.
        if (obj != null && obj instanceof AdvertVo && ((AdvertVo) obj).getAdvID() != null && this.advID != null) {
            return this.advID.equals(((AdvertVo) obj).getAdvID());
        }
        return false;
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
        dest.writeString(advID);
        dest.writeInt(showType);
        dest.writeFloat(showSec);
        dest.writeByte((byte) (isShow ? 1 : 0));
        dest.writeByte((byte) (isError ? 1 : 0));
        dest.writeString(createDate);
        dest.writeInt(type);
        dest.writeTypedList(itemList);
    }
}
