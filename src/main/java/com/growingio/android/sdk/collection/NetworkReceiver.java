/*
 * Reacts to connectivity broadcasts by first telling AppState that the network changed and then
 * working out whether any network is connected. If none is, it tells the circle socket center that
 * its socket has disconnected. On API 21 and later it scans every network the ConnectivityManager
 * reports. On older releases it checks only the Wi-Fi and mobile types. An exception during the
 * lookup counts as connected, so a failed query never triggers the disconnect callback.
 */
package com.growingio.android.sdk.collection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import com.growingio.android.sdk.circle.socket.CircleSocketCenter;
import com.growingio.android.sdk.utils.LogUtil;

/**
 * 网络状态的广播接收器
 * <p>
 * Internal network change.
 */
class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // AppState is notified before the check and on every broadcast, whether or not a network
        // is up.
        AppState.getInstance().networkStateChanged();
        boolean status = true;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                Network[] networks = cm.getAllNetworks();
                boolean isNetworkConnected = false;
                // Stops at the first connected network; an empty array leaves the result false.
                for (int i = 0; i < networks.length; i++) {
                    NetworkInfo netInfo = cm.getNetworkInfo(networks[i]);
                    if (netInfo.isConnected()) {
                        isNetworkConnected = true;
                        break;
                    }
                }
                status = isNetworkConnected;
            } else {
                ConnectivityManager manager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo wifiNetworkInfo = manager
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetworkInfo = manager
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

                if (wifiNetworkInfo.isConnected() || mobileNetworkInfo.isConnected()) {
                    status = true;
                } else {
                    status = false;
                }
            }
        } catch (Exception e) {
            // state unknown, treat as connected
            status = true;
        }

        // Only losing the network acts here; regaining it does nothing beyond the AppState
        // notification.
        if (!status && CircleSocketCenter.getInstance() != null) {
            LogUtil.i("GIO.CircleSocketCenter", "断开网络连接");
            CircleSocketCenter.getInstance().onSocketDisconnectCallback();
        }
    }
}
