package cn.lanlarex.businessbase.router;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Singleton that requests runtime permissions with request code 0 and reports through a single
 * stored callback.
 */
public class PermissionHelper {

	private static PermissionHelper instance;
	/**
	 * Shared and mutable. The API 23+ path replaces it with a new array sized to the request.
	 */
	public static int[] grantResults = {PackageManager.PERMISSION_GRANTED};
	private PermissionCallback callback;

	public PermissionCallback getCallback() {
		return callback;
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

	/**
	 * Request the permissions you need from the Activity
	 *
	 * @param activity    context
	 * @param permissions permissions group you want to request
	 * @param callback    a call back
	 */
	public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
		// Stored on the singleton. Each request overwrites the previous callback.
		instance.callback = callback;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int hasPer = 0;
			for (int i = 0; i < permissions.length; i++) {
				// checkSelfPermission returns 0 (PERMISSION_GRANTED) for a permission that is
				// already held.
				if (checkPermission(permissions, activity, i) == 0) {
					hasPer += 1;
				}
			}
			// A new int array is all zeros, which equals PERMISSION_GRANTED. When everything is
			// already held, the callback therefore receives "all granted" with index 0.
			int[] grant = PermissionHelper.grantResults = new int[permissions.length];
			if (hasPer != permissions.length) {
				ActivityCompat.requestPermissions(activity, permissions, 0);
			} else {
				callback.onPermissionResult(0, permissions, grant);
			}
		} else {
			// Below API 23 permissions are granted at install, so the shared array is passed on as
			// it is.
			callback.onPermissionResult(0, permissions, grantResults);
		}
	}

	/**
	 * Check the permission is granted or not
	 *
	 * @param permissions Requested permissions
	 * @param activity    context
	 * @param i           index number
	 * @return the permission check result
	 */
	public static int checkPermission(String[] permissions, Activity activity, int i) {
		return ContextCompat.checkSelfPermission(activity, permissions[i]);
	}

	/**
	 * Callback of requesting permissions
	 */
	public interface PermissionCallback {
		/**
		 * @param index        index into grantResults
		 * @param permissions  requested permissions
		 * @param grantResults result
		 */
		void onPermissionResult(int index, String[] permissions, int[] grantResults);
	}

}
