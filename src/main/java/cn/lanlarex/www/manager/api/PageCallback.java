/*
 * Reports the outcome events of a lock operation, each carrying its bleDeviceLockId.
 */
package cn.lanlarex.www.manager.api;

public interface PageCallback {

    void onOpened(int bleDeviceLockId);

    void onClosed(int bleDeviceLockId);

    void onFailed(int bleDeviceLockId);

    void onTimeout(int bleDeviceLockId);
}
