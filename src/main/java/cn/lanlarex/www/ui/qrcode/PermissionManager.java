/*
 * Singleton that stores a callback for each request code and then either asks the system for the
 * permissions or, when all are already granted, calls the callback at once. Callbacks stay in the
 * map, so the activity's permission-result handling can find them through getCallbacks.
 * grantResults is shared static state that each request replaces.
 */
package cn.lanlarex.www.ui.qrcode;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class PermissionManager {

    private Map<Integer, PermissionCallback> callbacks = new HashMap();
    /**
     * Starts as one PERMISSION_GRANTED entry; each request replaces it with a new array of zeros,
     * and zero equals PERMISSION_GRANTED.
     */
    public static int[] grantResults = new int[]{PackageManager.PERMISSION_GRANTED};
    private static PermissionManager instance;

    public interface PermissionCallback {

        void onRequestPermissionsResult(int requestCode, String[] permissions,
                                        int[] grantResults);
    }

    public Map<Integer, PermissionCallback> getCallbacks() {
        return callbacks;
    }

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public void requestPermissions(Activity activity, int requestCode, String[]
            permissions, PermissionCallback callback) {
        // A later request with the same code replaces the earlier callback in the map.
        instance.callbacks.put(requestCode, callback);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Counts the granted permissions; with 2 of 3 granted, check is 2 and not 3, so the
            // system dialog is shown.
            int check = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (checkPermission(permissions, activity, i) == PackageManager.PERMISSION_GRANTED)
                    check++;
            }
            grantResults = new int[permissions.length];
            if (check != permissions.length) {
                // This callback is not called here; the result comes back through the activity's
                // permission-result path.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            } else {
                // All permissions are granted, so the callback runs synchronously with all-zero
                // results.
                callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else {
            // Below Android 6.0, permissions are granted at install, so the callback always runs
            // immediately with all-granted results.
            grantResults = new int[permissions.length];
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private static int checkPermission(String[] permissions, Activity activity, int index) {
        return ContextCompat.checkSelfPermission(activity, permissions[index]);
    }

}
