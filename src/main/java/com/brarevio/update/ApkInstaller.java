/*
 * Downloads an update APK and hands it to the system installer, reporting each step to one
 * InstallListener. startUpdate either opens the store page, when the device looks like a Google
 * device and the returned-from-settings flag is set, or starts a DownloadManager download of the
 * name stored by setFileName. The downloader calls back into the DownloadListener2 methods, which
 * record the finished APK path and forward each event to the listener. installDownloaded then uses
 * that stored path: if installs are allowed it launches the installer, otherwise it asks for the
 * permission or opens the unknown-sources settings screen.
 */
package com.brarevio.update;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.brarevio.update.a.DownloadManager;

import java.io.File;

/**
 * APK install helper.
 *
 * Thin wrapper around {@link DownloadManager} that:
 *   - downloads the APK
 *   - checks Android 8+ install-packages permission
 *   - launches the system installer
 *   - opens the market page on Google devices
 *
 * Used internally by {@link UpdateDialog}.
 */
public class ApkInstaller implements DownloadManager.DownloadListener2 {

    /**
     * Used for package checks, the FileProvider authority and every intent; the permission methods
     * branch on whether it is an Activity.
     */
    private Context context;
    private DownloadManager downloader;
    /**
     * Null until onSuccess stores the downloaded file's path; installDownloaded reads it.
     */
    private String apkPath = null;
    /**
     * Set from outside through setReturnedFromSettings; together with the device check it sends
     * startUpdate to the store page instead of downloading.
     */
    private boolean returnedFromSettings = false;
    private String fileName;
    /**
     * May stay null; every callback checks it before forwarding.
     */
    private InstallListener listener;

    /**
     * onLoading when the download starts, onProgress with a percent computed from bytes, then
     * onReady with the file path or onError.
     */
    public interface InstallListener {
        void onLoading();
        void onProgress(int percent);
        void onReady(String apkPath);
        void onError();
    }

    /**
     * Registers itself as the downloader's listener, so the download callbacks below arrive on
     * this object.
     */
    public ApkInstaller(Context context) {
        this.context = context;
        this.downloader = new DownloadManager();
        this.downloader.setListener(this);
    }

    /**
     * Returns this for chaining; cleanStaleApk passes the name unchanged to the downloader.
     */
    public ApkInstaller setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public void setListener(InstallListener listener) {
        this.listener = listener;
    }

    /**
     * Launch the system installer on the already-downloaded APK.
     */
    public void installDownloaded() {
        // Call only after a download has succeeded; before that apkPath is null and new File(null)
        // in launchInstaller throws NullPointerException.
        installApk(apkPath);
    }

    public void installApk(String apkPath) {
        if (canInstallPackages()) {
            launchInstaller(apkPath);
        } else {
            requestInstallPermission();
        }
    }

    public String getApkPath() {
        return apkPath;
    }

    // ===== install permission (Android 8+) =====

    public boolean canInstallPackages() {
        // canRequestPackageInstalls exists only from API 26; there is no per-app check before
        // that, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return true;
    }

    public void requestInstallPermission() {
        if (context instanceof Activity) {
            // Request code 34 comes back to the Activity's onRequestPermissionsResult; handling it
            // is left to that Activity.
            ActivityCompat.requestPermissions(
                    (Activity) context,
                    new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES},
                    34);
        } else {
            // Without an Activity there is no result callback, so the settings page is opened
            // directly.
            openInstallSettings();
        }
    }

    public void openInstallSettings() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            // Request code 35 lets the Activity recognise the return from the settings screen in
            // onActivityResult.
            activity.startActivityForResult(intent, 35);
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        }
    }

    public void launchInstaller(String apkPath) {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority must match a FileProvider declared by this app with this suffix, and
            // the APK must lie under one of its paths, or getUriForFile throws
            // IllegalArgumentException.
            Uri apkUri = FileProvider.getUriForFile(
                    context.getApplicationContext(),
                    context.getApplicationContext().getPackageName() + ".DownLoadFileProvider",
                    new File(apkPath));
            intent.setData(apkUri);
            context.startActivity(intent);
        } else {
            Uri uri = Uri.fromFile(new File(apkPath));
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    // ===== SDK update path =====

    public void startUpdate() {
        // Example: brand "google" with the flag set, or a model containing "Pixel", opens the
        // store; any other device, or the flag unset, downloads.
        if (isGoogleDevice() && isReturnedFromSettings()) {
            openMarket(context, context.getPackageName());
        } else {
            cleanStaleApk();
        }
    }

    public boolean isReturnedFromSettings() {
        return returnedFromSettings;
    }

    public void setReturnedFromSettings(boolean returnedFromSettings) {
        this.returnedFromSettings = returnedFromSettings;
    }

    public void cleanStaleApk() {
        // Progress and result come back through onStart, onProgressUpdate, onSuccess and onError.
        downloader.download(context, fileName);
    }

    private boolean isGoogleDevice() {
        String brand = getBrand();
        // Checks are case-insensitive; the brand decides first, then model names containing pixel
        // or nexus.
        if (brand != null && brand.toLowerCase().contains("google")) {
            return true;
        }
        String model = getModel();
        if (model != null) {
            return model.toLowerCase().contains("pixel") || model.toLowerCase().contains("nexus");
        }
        return false;
    }

    public static void openMarket(Context context, String pkgName) {
        Uri uri = Uri.parse("market://details?id=" + pkgName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    // ===== download listener =====

    @Override
    public void onStart() {
        if (listener != null) listener.onLoading();
    }

    @Override
    public void onProgressUpdate(long total, long cur) {
        if (listener != null) {
            // Multiplies before dividing in long arithmetic, so cur 512 of total 2048 gives 25;
            // total must be non-zero or the division throws ArithmeticException.
            listener.onProgress((int) (100 * cur / total));
        }
    }

    @Override
    public void onSuccess(String apkPath) {
        // Stored before notifying, so a listener that calls installDownloaded from onReady already
        // sees the path.
        this.apkPath = apkPath;
        if (listener != null) listener.onReady(apkPath);
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is not passed on; the listener only learns that the download failed.
        if (listener != null) listener.onError();
    }
}
