package cn.lanlarex.businessbase.util.permission;

/**
 * Result of a runtime-permission request made through PermissionConstants.
 */
public interface PermissionCallback {
    /**
     * Every requested permission is granted.
     */
    void onGranted();

    /**
     * At least one requested permission was refused.
     */
    void onDenied();
}
