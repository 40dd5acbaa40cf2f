/*
 * Checks runtime permissions for an Activity; at the first one not granted it requests the whole
 * array with request code 1 and returns false, and the answer arrives later through the Activity's
 * permission callback.
 */
package com.lanlarex.anchor.pub;

import android.app.Activity;
import android.content.pm.PackageManager;
import androidx.core.app.ActivityCompat;
import android.util.Log;

/**
 * 运行时权限协助
 */
public class PermissionHelper {
    private static String TAG = "LinDynPermission";

    //意义：立即判断当前是否拥有对应权限，不是的话就提示获取
    public static boolean checkPermissions(Activity activity, String[] permissions){
        // An empty array counts as granted.
        if(permissions.length == 0) return true;
        for (int i = 0; i < permissions.length; i++) {
            if (ActivityCompat.checkSelfPermission(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, permissions, 1);
                Log.i("", "CheckPermissions: execheck");
                return false;
            }
        }
        Log.i(TAG, "CheckPermissions success.");
        return true;
    }
}
