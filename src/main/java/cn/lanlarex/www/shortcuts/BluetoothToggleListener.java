/*
 * Callback for the Bluetooth shortcut switch; it receives the switch's new state.
 */
package cn.lanlarex.www.shortcuts;

public interface BluetoothToggleListener {
    void onBluetoothToggled(boolean toggle);
}
