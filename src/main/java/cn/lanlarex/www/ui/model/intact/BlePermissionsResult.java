package cn.lanlarex.www.ui.model.intact;

import cn.lanlarex.www.ui.model.BluetoothVo;

/**
 * Response of the offline-permissions endpoint parsed as a whole: data is the permission set.
 */
public class BlePermissionsResult {
    private BluetoothVo data;

    public BluetoothVo getData() {
        return data;
    }
}
