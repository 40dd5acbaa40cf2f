package cn.lanlarex.www.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.ui.model.BluetoothPermissionsVo;
import cn.lanlarex.www.ui.model.BluetoothVo;

/**
 * The Bluetooth door permissions cached for offline use, stored as JSON in the "USER_BLUETOOTH"
 * preference group (the same value HomeManager.loadBluetooth reads).
 */
public class BluetoothPermissionUtil {
    private static final String FILE_NAME = "USER_BLUETOOTH";
    private static final String KEY = "USER_BLUETOOTH";

    /**
     * Never null; empty when nothing is cached.
     */
    public static List<BluetoothPermissionsVo> getData() {
        BluetoothVo vo = HomeManager.getInstance().loadBluetooth();
        if (vo == null || vo.getPermissions() == null) {
            return new ArrayList<>();
        }
        return vo.getPermissions();
    }

    /**
     * A null value is ignored, so the previous cache stays.
     */
    public static void cacheData(Context context, BluetoothVo vo) {
        if (vo == null) {
            return;
        }
        SPUtils.put(context, FILE_NAME, KEY, GsonUtils.getGson().toJson(vo));
    }

    public static void clearData(Context context) {
        SPUtils.remove(context, FILE_NAME, KEY);
    }

    /**
     * True while the device has a connected network.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
