/*
 * Holds the update description received for one app version and carries it between components as a
 * Parcelable. UpdateManager compares versionId with the installed version code and uses
 * updateStyle and latestForceUpdateVer to decide whether the update may be postponed; UpdateDialog
 * shows updateTittle and the HTML in updateContext and sizes its window from windowHeightType.
 * writeToParcel and the Parcel constructor must keep the same field order and types, because a
 * Parcel is read back by position.
 */
package com.brarevio.update;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfo implements Parcelable {
    // 最新后台版本号
    private int versionId;
    /**
     * Part of the built APK file name.
     */
    private String versionName;
    /**
     * HTML body for the dialog; newlines are removed before parsing.
     */
    private String updateContext;
    private String updateTittle;
    /**
     * The update can be postponed only when versionId is at least this value.
     */
    private int latestForceUpdateVer;
    /**
     * 1 gives a third of the screen height, 3 two thirds, anything else wraps content.
     */
    private int windowHeightType;
    /**
     * 1 forces the update whatever the version numbers are.
     */
    private int updateStyle;
    private int needRemind;
    /**
     * Also an input to the built APK file name.
     */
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

    public String getUpdateTittle() {
        return updateTittle;
    }

    public void setUpdateTittle(String updateTittle) {
        this.updateTittle = updateTittle;
    }

    public int getLatestForceUpdateVer() {
        return latestForceUpdateVer;
    }

    public void setLatestForceUpdateVer(int latestForceUpdateVer) {
        this.latestForceUpdateVer = latestForceUpdateVer;
    }

    public int getWindowHeightType() {
        return windowHeightType;
    }

    public void setWindowHeightType(int windowHeightType) {
        this.windowHeightType = windowHeightType;
    }

    public int getUpdateStyle() {
        return updateStyle;
    }

    public void setUpdateStyle(int updateStyle) {
        this.updateStyle = updateStyle;
    }

    public int getNeedRemind() {
        return needRemind;
    }

    public void setNeedRemind(int needRemind) {
        this.needRemind = needRemind;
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
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is int, three strings, four ints, string, int; the Parcel constructor reads in
        // exactly this order.
        dest.writeInt(this.versionId);
        dest.writeString(this.versionName);
        dest.writeString(this.updateContext);
        dest.writeString(this.updateTittle);
        dest.writeInt(this.latestForceUpdateVer);
        dest.writeInt(this.windowHeightType);
        dest.writeInt(this.updateStyle);
        dest.writeInt(this.needRemind);
        dest.writeString(this.updateUrl);
        dest.writeInt(this.httpsVersion);
    }

    public VersionInfo() {
    }

    /**
     * Reads in writeToParcel's order; a change to one must be mirrored in the other.
     */
    protected VersionInfo(Parcel in) {
        this.versionId = in.readInt();
        this.versionName = in.readString();
        this.updateContext = in.readString();
        this.updateTittle = in.readString();
        this.latestForceUpdateVer = in.readInt();
        this.windowHeightType = in.readInt();
        this.updateStyle = in.readInt();
        this.needRemind = in.readInt();
        this.updateUrl = in.readString();
        this.httpsVersion = in.readInt();
    }

    /**
     * Parcelable requires this static CREATOR; Android uses it to rebuild single instances and
     * arrays.
     */
    public static final Creator<VersionInfo> CREATOR = new Creator<VersionInfo>() {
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
