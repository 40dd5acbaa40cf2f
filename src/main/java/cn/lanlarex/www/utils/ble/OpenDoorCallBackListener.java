/*
 * Callback through which BleSingleton reports an open-door result code.
 */
package cn.lanlarex.www.utils.ble;

public interface OpenDoorCallBackListener {

    // 开锁回调
    void onCallBack(int code);

}
