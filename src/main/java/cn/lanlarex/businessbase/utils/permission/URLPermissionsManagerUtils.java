package cn.lanlarex.businessbase.utils.permission;

import android.app.Activity;

import cn.lanlarex.businessbase.util.permission.PermissionCallback;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;

/**
 * Permissions needed before an advert is shown: its image is read from external storage.
 */
public class URLPermissionsManagerUtils {

    public static final String[] ADVERT_PERMISSIONS = PermissionConstants.STORAGE;

    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        PermissionConstants.request(activity, permissions, callback);
    }
}
