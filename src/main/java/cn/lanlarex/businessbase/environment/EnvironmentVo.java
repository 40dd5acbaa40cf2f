/*
 * Holds one server environment as five Strings and moves it across Intents as a Parcelable.
 * writeToParcel writes the fields in declaration order and the Parcel constructor reads them in
 * that same order, so both must change together; CREATOR calls the constructor when Android
 * rebuilds the object.
 */
package cn.lanlarex.businessbase.environment;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A server environment: its name and the base URLs of the API, the auth server, the web pages (cookie domain) and the images. Stored as JSON and passed between the environment screens as a Parcelable.
 */
public class EnvironmentVo implements Parcelable {

    /**
     * name labels the environment; the four URL fields are independent and none is derived from
     * another.
     */
    private String name;
    private String uwBaseUrl;
    private String uwAuthBaseUrl;
    private String uwWebBaseUrl;
    private String imgUrl;

    /**
     * Leaves all five fields null; any field left unset stays null after parceling.
     */
    public EnvironmentVo() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUwBaseUrl() {
        return uwBaseUrl;
    }

    public void setUwBaseUrl(String uwBaseUrl) {
        this.uwBaseUrl = uwBaseUrl;
    }

    public String getUwAuthBaseUrl() {
        return uwAuthBaseUrl;
    }

    public void setUwAuthBaseUrl(String uwAuthBaseUrl) {
        this.uwAuthBaseUrl = uwAuthBaseUrl;
    }

    public String getUwWebBaseUrl() {
        return uwWebBaseUrl;
    }

    public void setUwWebBaseUrl(String uwWebBaseUrl) {
        this.uwWebBaseUrl = uwWebBaseUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order rule: a new field must be written and read at the same position, or for example
        // uwWebBaseUrl would be read into uwAuthBaseUrl.
        dest.writeString(this.name);
        dest.writeString(this.uwBaseUrl);
        dest.writeString(this.uwAuthBaseUrl);
        dest.writeString(this.uwWebBaseUrl);
        dest.writeString(this.imgUrl);
    }

    protected EnvironmentVo(Parcel in) {
        // readString returns null where null was written, so a partly filled environment survives
        // the round trip.
        this.name = in.readString();
        this.uwBaseUrl = in.readString();
        this.uwAuthBaseUrl = in.readString();
        this.uwWebBaseUrl = in.readString();
        this.imgUrl = in.readString();
    }

    /**
     * Android looks this static field up by name; it must stay public, static and named CREATOR.
     */
    public static final Creator<EnvironmentVo> CREATOR = new Creator<EnvironmentVo>() {
        @Override
        public EnvironmentVo createFromParcel(Parcel source) {
            return new EnvironmentVo(source);
        }

        @Override
        public EnvironmentVo[] newArray(int size) {
            // Returns an array of nulls of the given size.
            return new EnvironmentVo[size];
        }
    };
}
