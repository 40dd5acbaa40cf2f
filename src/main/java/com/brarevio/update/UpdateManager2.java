/*
 * Decides whether a server-described version calls for an update prompt, and shows it. checkUpdate
 * ignores a null info or one whose version id is not above the installed versionCode. Otherwise it
 * composes a file name from the update URL, app name, channel and version name, and hashes that
 * name into a cache key. It then deletes a stale cached APK stored under that key and opens an
 * UpdateDialog. The dialog is kept in a field, so getDialog and cancelDownload return null or do
 * nothing until checkUpdate has shown one.
 */
package com.brarevio.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.brarevio.update.download.UpdateUtils;

import java.io.File;

public class UpdateManager2 {
  private final Context context;
  private String channel;
  private String appName = "SAMPLEAPP";

  private UpdateDialog dialog;

  public UpdateManager2(Context context) {
    this.context = context;
  }

  public UpdateManager2 setChannel(String channel1) {
    // A null or empty argument falls back to a fixed default, so after this call the channel is
    // never empty.
    this.channel = TextUtils.isEmpty(channel1) ? "SAMPLECHANNEL" : channel1;
    return this;
  }

  public void checkUpdate(VersionInfo info) {
    if (info == null) {

      return;
    }
    // getVersionCode yields 0 when the package lookup fails, so in that case any positive version
    // id counts as newer.
    if (info.getVersionId() <= getVersionCode(context)) {

      return;
    }
    String fileName = UpdateUtils.buildApkName(info.getUpdateUrl(),appName, channel,
        info.getVersionName());
    String key = UpdateUtils.buildApkFileName(fileName);
    deleteOldApk(context, key);

    dialog = new UpdateDialog(context, isCancelable(info));

    dialog.showUpdate(fileName, info);
  }

  /**
   * 是否允许取消更新对话框
   */
  private boolean isCancelable(VersionInfo info) {
    // Example: style 2, versionId 5, latestForceUpdateVer 6 gives false, since this release is
    // older than the forced one; style 1 is never cancelable.
    return info.getUpdateStyle() != 1 && info.getVersionId() >= info.getLatestForceUpdateVer();
  }

  /**
   * 返回dialog，可以对dialog进行跟多自定义操作
   */
  public UpdateDialog getDialog() {
    return dialog;
  }

  public void cancelDownload(boolean forceUpdate) {
    if (dialog != null) {
      // Passes the flag to the dialog's installer.
      dialog.getInstaller().setReturnedFromSettings(forceUpdate);
    }
  }

  public void deleteOldApk(Context context, String key) {

    File file = new File(UpdateUtils.getDownloadDir(context, "download").getAbsolutePath(), key);
    PackageInfo packInfo;
    if (file.exists()) {
      packInfo = context.getPackageManager()
          .getPackageArchiveInfo(file.getPath(), PackageManager.GET_ACTIVITIES);
      // The file is kept when it cannot be parsed as an archive (null info) or when it holds a
      // newer build than the installed one.
      if (packInfo != null && packInfo.versionCode <= getVersionCode(context)) {
        file.delete();
      }
    }
  }

  private int getVersionCode(Context context) {
    int code = 0;
    if (context != null) {
      try {
        // Reads this app's own installed versionCode; 0 is returned if the lookup throws.
        code = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
    }
    return code;
  }
}
