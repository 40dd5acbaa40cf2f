/*
 * Checks runtime permissions through a shared singleton. If every permission is already granted,
 * or the device is older than Android M, the callback runs at once. Otherwise the system dialog is
 * requested with request code 0 and the callback is stored, to be fetched later through
 * getCallback. The grant results passed to callers live in a static array that each request
 * overwrites.
 */
package com.lanlarex.intercept;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

    private static PermissionHelper instance;
    public static int[] grantResults = {PackageManager.PERMISSION_GRANTED};
    private PermissionCallback callback;

    public PermissionCallback getCallback() {
        return callback;
    }

    public PermissionHelper() {
    }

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

    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {

        // The callback is stored on the singleton rather than on this, so
        // getInstance().getCallback() returns it.
        instance.callback = callback;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int availableNum = 0;
            // The loop counts granted permissions. For example, with two permissions of which one
            // is granted, availableNum is 1, which is less than 2, so the dialog is shown.
            for (int i = 0; i < permissions.length; i++) {

                if (checkPermission(permissions, activity, i) == PackageManager.PERMISSION_GRANTED) {
                    availableNum++;
                }
            }

            // A new int array starts as all zeros. PERMISSION_GRANTED is 0, so every entry reads
            // as granted when the callback runs on the immediate path.
            grantResults = new int[permissions.length];

            if (availableNum != permissions.length) {
                // The method returns here without calling the callback; the result comes back
                // through the activity's permission result instead.
                ActivityCompat.requestPermissions(activity, permissions, 0);
                return;
            }
        }
        // On devices before Android M the loop is skipped and the previous static grantResults is
        // passed. At first this is a single GRANTED entry, so reading index 0 sees a grant.
        callback.onRequestResult(0, permissions, grantResults);

    }

    private static int checkPermission(String[] permissions, Activity activity, int i) {
        return ContextCompat.checkSelfPermission(activity, permissions[i]);
    }

    public interface PermissionCallback {
        void onRequestResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
