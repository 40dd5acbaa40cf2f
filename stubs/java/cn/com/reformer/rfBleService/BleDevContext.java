// Stand-in for the BLE door-lock SDK in package cn.com.reformer.rfBleService; not the real SDK,
// only the members this project uses.
package cn.com.reformer.rfBleService;

/**
 * A discovered lock: its Bluetooth address and its lock id (mac) bytes.
 */
public class BleDevContext {

    public String address;

    public byte[] mac;
}
