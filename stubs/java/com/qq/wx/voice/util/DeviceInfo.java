// Stand-in for the speech SDK's device description (com.qq.wx.voice.util, not served by any
// registry); not the real SDK, only what this project uses. Values are read from the platform.
package com.qq.wx.voice.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/** What the speech requests say about this device and app. */
public class DeviceInfo {

    private final Context context;
    private String guid;
    private String signature;

    public DeviceInfo(Context context) {
        this.context = context;
    }

    public void init() {
        guid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        signature = readSignature();
    }

    /** No DNS server is looked up: the default resolver is used. */
    public static String getDNS() {
        return null;
    }

    public String getGuid() {
        return guid;
    }

    public String getOs() {
        return "android";
    }

    public String getOsver() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceInfo() {
        return Build.MODEL;
    }

    public String getAndroid_package_name() {
        return context.getPackageName();
    }

    public String getAndroid_signature() {
        return signature;
    }

    /** "wifi", "2g", "3g", "4g" or "none". Literals, so callers may compare with ==. */
    public String getNetType() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2g";
            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4g";
            default:
                return "3g";
        }
    }

    /** getNetType() as a number: none 0, wifi 1, 2g 2, 3g 3, 4g 4. */
    public int getNetTypeNum() {
        String type = getNetType();
        if ("wifi".equals(type)) {
            return 1;
        } else if ("2g".equals(type)) {
            return 2;
        } else if ("3g".equals(type)) {
            return 3;
        } else if ("4g".equals(type)) {
            return 4;
        }
        return 0;
    }

    /** MD5 (hex) of the app's first signing certificate, or null. */
    private String readSignature() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            return Hex.encode(Hex.generateMD5(info.signatures[0].toByteArray()));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
