package cn.lanlarex.businessbase.utils.permission;

import cn.lanlarex.businessbase.util.permission.PermissionCallback;

/**
 * PermissionCallback under the name the library screens use.
 */
public interface PermissionGrantListener extends PermissionCallback {
}
