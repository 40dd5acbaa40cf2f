package cn.lanlarex.businessbase.permission.request;

import android.app.Activity;

import cn.lanlarex.businessbase.util.permission.PermissionCallback;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;

/**
 * Requests permissions through PermissionConstants.
 */
public class UWPermissionChecker {

    public static void checkPermission(Activity activity, String[] permissions, PermissionCallback callback) {
        PermissionConstants.request(activity, permissions, callback);
    }
}
