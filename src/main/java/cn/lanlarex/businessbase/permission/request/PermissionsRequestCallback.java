package cn.lanlarex.businessbase.permission.request;

import cn.lanlarex.businessbase.util.permission.PermissionCallback;

/**
 * PermissionCallback under the name UWPermissionChecker's callers use.
 */
public interface PermissionsRequestCallback extends PermissionCallback {
}
