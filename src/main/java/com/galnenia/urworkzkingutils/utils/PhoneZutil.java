/*
 * Reads device facts straight from platform APIs: the default locale, display metrics, Build
 * fields, a system property read by reflection, the active network and the installed-package list.
 * Every method is static and keeps no state, so calls may come in any order. The three app checks
 * share one linear scan of the installed packages in isInstalled.
 */
package com.galnenia.urworkzkingutils.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Locale;

/**
 * Device facts: language, screen size, model, network and which third-party apps are installed.
 */
public class PhoneZutil {

    /**
     * Whether the device language is Chinese.
     */
    public static boolean isChinese() {
        // Matches by language-code prefix only, so any Chinese region or script variant counts and
        // the region is ignored.
        return Locale.getDefault().getLanguage().startsWith("zh");
    }

    public static DisplayMetrics getScreenPix(Context context) {
        // The metrics come from the given context's resources, so they follow that context's
        // configuration.
        return context.getResources().getDisplayMetrics();
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Whether the system is MIUI (the property ro.miui.ui.version.name is set).
     */
    public static boolean isMIUI() {
        try {
            // SystemProperties is not public API, so it is loaded by reflection; get(key, default)
            // returns the default "" for a missing property, which TextUtils.isEmpty turns into
            // false.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            return !TextUtils.isEmpty((String) get.invoke(null, "ro.miui.ui.version.name", ""));
        } catch (Exception e) {
            // Any reflection or invocation failure, e.g. the class or method not being found, is
            // treated as the property not being set.
            return false;
        }
    }

    public static boolean isQQClientAvailable(Context context) {
        // Each app check is a full scan of the installed packages for one fixed package name.
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline rather than throwing.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null info; a network that exists but is not yet connected gives
        // false.
        return info != null && info.isConnected();
    }

    private static boolean isInstalled(Context context, String packageName) {
        // Flags 0 asks for bare package info; the list is scanned in order and the first exact,
        // case-sensitive name match wins.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
