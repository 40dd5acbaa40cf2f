/*
 * Parcelable holder of the data a page passes to the share() bridge call. Its five string fields
 * are written after the base JsInterfaceVo fields. The Parcel constructor, which CREATOR calls,
 * reads them back in that same order. The no-argument constructor leaves every field null.
 */
package cn.lanlarex.www.manager.jsinterface;

import android.os.Parcel;
import android.os.Parcelable;

import cn.lanlarex.businessbase.webview.beans.JsInterfaceVo;

/**
 * Share data a page passes to the share() bridge call: title, description, link, thumbnail url and
 * share type.
 */
public class ShareJsInterfaceVo extends JsInterfaceVo {

    /**
     * Declaration order does not matter for parcelling; only the write and read sequences must
     * agree.
     */
    private String title;
    private String desc;
    private String url;
    private String imgUrl;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }

    public ShareJsInterfaceVo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base class fields, in the order the Parcel constructor reads them.
        dest.writeString(this.title);
        // A new field must be written at the same place in this sequence as it is read in the
        // Parcel constructor. Otherwise every later field receives the wrong string.
        dest.writeString(this.desc);
        dest.writeString(this.url);
        dest.writeString(this.imgUrl);
        dest.writeString(this.type);
    }

    protected ShareJsInterfaceVo(Parcel in) {
        super(in);
        this.title = in.readString();
        this.desc = in.readString();
        this.url = in.readString();
        this.imgUrl = in.readString();
        // Read last, mirroring the write order; reading url before desc, for example, would put
        // the description text into url.
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<ShareJsInterfaceVo> CREATOR = new Parcelable.Creator<ShareJsInterfaceVo>() {
        public ShareJsInterfaceVo createFromParcel(Parcel source) {
            return new ShareJsInterfaceVo(source);
        }

        public ShareJsInterfaceVo[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the unmarshalling code fills.
            return new ShareJsInterfaceVo[size];
        }
    };
}
