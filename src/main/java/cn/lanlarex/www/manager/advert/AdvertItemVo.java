/*
 * Holds one advert page's image string and action string. It parcels them as two strings in that
 * order, and the Parcel constructor reads them back in the same order.
 */
package cn.lanlarex.www.manager.advert;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertItemVo implements Parcelable{

    private String imageUrl;
    private String action;

    public String getImage(){
        return imageUrl;
    }

    /**
     * Writes the imageUrl field, whose name is also the key used for it in the stored JSON.
     */
    public void setImage(String image) {
        this.imageUrl = image;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.action);
    }

    public AdvertItemVo() {
    }

    protected AdvertItemVo(Parcel in) {
        this.imageUrl = in.readString();
        this.action = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this static CREATOR field.
     */
    public static final Creator<AdvertItemVo> CREATOR = new Creator<AdvertItemVo>() {
        @Override
        public AdvertItemVo createFromParcel(Parcel source) {
            return new AdvertItemVo(source);
        }

        @Override
        public AdvertItemVo[] newArray(int size) {
            return new AdvertItemVo[size];
        }
    };
}
