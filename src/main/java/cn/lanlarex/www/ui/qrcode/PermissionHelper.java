/*
 * Runtime permission helper: requestPermissions stores the callback under its request code, checks
 * each permission, and either asks the system for the missing ones or calls the callback at once.
 * Callbacks stay in a shared map readable through getCallbacks, and the last result array is held
 * in a static field.
 */
package cn.lanlarex.www.ui.qrcode;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class PermissionHelper {
    private static PermissionHelper instance;
    /**
     * Keyed by request code; a second request with the same code replaces the earlier callback.
     */
    private Map<Integer, PermissionCallback> callbacks = new HashMap<>();

    public Map<Integer, PermissionCallback> getCallbacks() {
        return callbacks;
    }
    public static int[] grantResults = {PackageManager.PERMISSION_GRANTED};

    public static PermissionHelper getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper.class) {
                if (instance == null) {
                    instance = new PermissionHelper();
                }
            }
        }
        return instance;
    }
    
    public void requestPermissions(Activity activity, int requestCode, String[] permissions , PermissionCallback callback){
        instance.callbacks.put(requestCode, callback);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int grantedCount = 0;
            for (int i = 0; i < permissions.length; i++) {
                if (checkPermission(permissions, activity, i) == PackageManager.PERMISSION_GRANTED) {
                    grantedCount++;
                }
            }
            // A fresh int array is all zeros, which equals PERMISSION_GRANTED, so the callback is
            // told every permission was granted.
            grantResults = new int[permissions.length];
            // Any single denial triggers the system prompt; with 3 permissions and 2 granted, the
            // count 2 differs from 3, so the callback is not called here.
            if (grantedCount != permissions.length) {
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
            } else {
                callback.onPermissionResult(requestCode, permissions, grantResults);
            }
        } else {
            // Below Android 6.0 permissions are granted at install time, so all are reported as
            // granted.
            grantResults = new int[permissions.length];
            callback.onPermissionResult(requestCode, permissions, grantResults);
        }
    }
    
    private static int checkPermission(String[] permissions, Activity activity, int index) {
        return ContextCompat.checkSelfPermission(activity, permissions[index]);
    }

    public interface PermissionCallback{
        void onPermissionResult(int requestCode, String[] permissions , int[] grantResults);
    }
}
