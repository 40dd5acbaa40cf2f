// Stand-in for the BLE door-lock SDK in package cn.com.reformer.rfBleService; not the real SDK,
// only the members this project uses.
package cn.com.reformer.rfBleService;

public interface OnCompletedListener {

    /** Result of a lock command for the lock with the given id. */
    void OnCompleted(byte[] lockId, int result, Integer error);
}
