/*
 * Decides whether a server-provided VersionInfo is newer than the installed app and, if so, shows
 * an UpdateDialog for it. checkUpdate and showUpdate both build the APK file name from the update
 * URL, app prefix, channel and version name, remove a leftover APK that is not newer than the
 * installed app, and create a fresh dialog that replaces the stored one. Whether the user may
 * postpone comes from canSkipUpdate, which showUpdate can override with forceUpdate;
 * setReturnedFromSettings forwards a flag to the current dialog's installer.
 */
package com.brarevio.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.brarevio.update.a.DownloadUtils;

import java.io.File;

/**
 * Entry point for checking a version and showing the update dialog.
 */
public class UpdateManager {

    private final Context context;
    /**
     * Prefix passed into every built APK file name.
     */
    private String appPrefix = "ACMEAPP";
    /**
     * Null until setChannel is called; setChannel turns null or empty into "".
     */
    private String channel;
    private UpdateDialog dialog;
    private VersionInfo versionInfo;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public UpdateManager setChannel(String channel) {
        this.channel = TextUtils.isEmpty(channel) ? "" : channel;
        return this;
    }

    /**
     * Compares {@code versionInfo}'s versionId against the running app's
     * versionCode; if it is newer, removes an outdated downloaded APK and
     * shows the update dialog.
     */
    public void checkUpdate(VersionInfo versionInfo) {
        if (versionInfo == null) {
            return;
        }

        int currentVersion = getVersionCode(context);
        // Equal versions count as current: versionId 42 against an installed 42 returns, 43 shows
        // the dialog.
        if (versionInfo.getVersionId() <= currentVersion) {
            return;
        }

        String fileName = DownloadUtils.buildApkName(
                versionInfo.getUpdateUrl(),
                appPrefix,
                channel,
                versionInfo.getVersionName());
        String filePath = DownloadUtils.fileNameFor(fileName);
        // Removes a stale copy before the dialog can start a new download under the same name.
        deleteOldApk(context, filePath);

        boolean canSkip = canSkipUpdate(versionInfo);
        dialog = new UpdateDialog(context, canSkip);
        dialog.showUpdate(fileName, versionInfo);
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }

    /**
     * Shows the update dialog for the version set with setVersionInfo, when it is newer than the
     * running app. With forceUpdate the dialog offers no "later"; otherwise the version info
     * decides, as in checkUpdate.
     */
    public void showUpdate(boolean forceUpdate) {
        // Same newer-version test as checkUpdate, on the value stored with setVersionInfo.
        if (versionInfo == null || versionInfo.getVersionId() <= getVersionCode(context)) {
            return;
        }
        String fileName = DownloadUtils.buildApkName(
                versionInfo.getUpdateUrl(),
                appPrefix,
                channel,
                versionInfo.getVersionName());
        deleteOldApk(context, DownloadUtils.fileNameFor(fileName));
        // forceUpdate true always yields false; otherwise canSkipUpdate decides.
        dialog = new UpdateDialog(context, !forceUpdate && canSkipUpdate(versionInfo));
        dialog.showUpdate(fileName, versionInfo);
    }

    private boolean canSkipUpdate(VersionInfo versionInfo) {
        // Example: style 0, versionId 42 and latestForceUpdateVer 40 may be postponed;
        // latestForceUpdateVer 45, or style 1, forces the update.
        return versionInfo.getUpdateStyle() != 1
                && versionInfo.getVersionId() >= versionInfo.getLatestForceUpdateVer();
    }

    public UpdateDialog getDialog() {
        return dialog;
    }

    public void setReturnedFromSettings(boolean returnedFromSettings) {
        // Before a check has created a dialog, the flag is dropped.
        if (dialog != null) {
            dialog.getInstaller().setReturnedFromSettings(returnedFromSettings);
        }
    }

    public void deleteOldApk(Context context, String filePath) {
        File downloadDir = DownloadUtils.downloadDir(context, "download");
        // filePath is resolved inside the directory returned by DownloadUtils.downloadDir.
        File file = new File(downloadDir.getAbsolutePath(), filePath);
        if (file.exists()) {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager
                    .getPackageArchiveInfo(file.getPath(), PackageManager.GET_ACTIVITIES);
            // A file that does not parse as an APK gives null and is kept; one newer than the
            // installed app is kept too.
            if (packageInfo != null && packageInfo.versionCode <= getVersionCode(context)) {
                file.delete();
            }
        }
    }

    private int getVersionCode(Context ctx) {
        // Stays 0 when ctx is null or the lookup fails, so any positive versionId then counts as
        // newer.
        int versionCode = 0;
        if (ctx != null) {
            try {
                versionCode = ctx.getPackageManager()
                        .getPackageInfo(ctx.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return versionCode;
    }
}
