package cn.lanlarex.businessbase.util.permission;

/**
 * PermissionCallback under the name the photo picker uses.
 */
public interface PermissionListener extends PermissionCallback {
}
