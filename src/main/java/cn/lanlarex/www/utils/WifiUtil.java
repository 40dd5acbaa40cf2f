/*
 * Returns the SSID of the current Wi-Fi connection as WifiInfo gives it, which Android wraps in
 * double quotes when the name is valid UTF-8.
 */
package cn.lanlarex.www.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiUtil {
    public static String getWifiSsid(Context context) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = manager.getConnectionInfo();
        return wifiInfo.getSSID();
    }
}
