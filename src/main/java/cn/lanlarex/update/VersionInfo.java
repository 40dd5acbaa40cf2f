/*
 * Holds the details of an app version update and makes them Parcelable so they can be passed
 * between Android components. writeToParcel and the Parcel constructor handle the seven fields in
 * one fixed order: int, String, String, int, int, String, int. CREATOR rebuilds objects through
 * that constructor, so any new field has to be added at the same position in both methods or later
 * fields will be read wrongly.
 */
package cn.lanlarex.update;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfo implements Parcelable {

    private int versionId;
    private String versionName;
    private String updateContext;
    private int latestForceUpdateVer;
    private int updateStyle;
    private String updateUrl;
    private int httpsVersion;

    public int getVersionId() {
        return versionId;
    }

    public void setVersionId(int versionId) {
        this.versionId = versionId;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateContext() {
        return updateContext;
    }

    public void setUpdateContext(String updateContext) {
        this.updateContext = updateContext;
    }

    public int getLatestForceUpdateVer() {
        return latestForceUpdateVer;
    }

    public void setLatestForceUpdateVer(int latestForceUpdateVer) {
        this.latestForceUpdateVer = latestForceUpdateVer;
    }

    public int getUpdateStyle() {
        return updateStyle;
    }

    public void setUpdateStyle(int updateStyle) {
        this.updateStyle = updateStyle;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public int getHttpsVersion() {
        return httpsVersion;
    }

    public void setHttpsVersion(int httpsVersion) {
        this.httpsVersion = httpsVersion;
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order has to match the read order in VersionInfo(Parcel), since a Parcel
        // holds values by position only.
        dest.writeInt(this.versionId);
        dest.writeString(this.versionName);
        dest.writeString(this.updateContext);
        dest.writeInt(this.latestForceUpdateVer);
        dest.writeInt(this.updateStyle);
        dest.writeString(this.updateUrl);
        dest.writeInt(this.httpsVersion);
    }

    public VersionInfo() {
    }

    /**
     * Called only through CREATOR, and it reads the fields back in the order writeToParcel wrote
     * them.
     */
    protected VersionInfo(Parcel in) {
        this.versionId = in.readInt();
        this.versionName = in.readString();
        this.updateContext = in.readString();
        this.latestForceUpdateVer = in.readInt();
        this.updateStyle = in.readInt();
        this.updateUrl = in.readString();
        this.httpsVersion = in.readInt();
    }

    /**
     * Android finds this creator by its public static final CREATOR name when it unparcels a
     * VersionInfo.
     */
    public static final Parcelable.Creator<VersionInfo> CREATOR = new Parcelable.Creator<VersionInfo>() {
        @Override
        public VersionInfo createFromParcel(Parcel source) {
            return new VersionInfo(source);
        }

        @Override
        public VersionInfo[] newArray(int size) {
            return new VersionInfo[size];
        }
    };
}
