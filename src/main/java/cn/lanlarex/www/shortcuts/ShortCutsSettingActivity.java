/*
 * Settings screen for the Bluetooth shortcut. It loads the stored flag into an observable bound to
 * the layout and registers itself as the layout's toggle handler. Each toggle updates both the
 * observable and the preference, so the switch and the stored value stay equal.
 */
package cn.lanlarex.www.shortcuts;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.ShortcutBindingBase;
import cn.lanlarex.www.utils.SPUtils;

public class ShortCutsSettingActivity extends BaseActivity implements BluetoothToggleListener {
    ShortcutBindingBase binding;
    /**
     * Observable so that later set calls refresh the bound layout without rebinding.
     */
    public ObservableField<Boolean> bluetoothEnabled = new  ObservableField<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shortcuts_setting);
        // Defaults to false when nothing is stored, matching the default ShortCutsDesktopActivity
        // reads.
        boolean enable = (boolean) SPUtils.get(this, "USER_BLUETOOTH", "USER_BLUETOOTH_PREFERENCE", false);
        bluetoothEnabled.set(enable);
        binding.setEnabled(bluetoothEnabled);
        binding.setShortcut(this);
        setHeadTitleRes(R.string.setting_open);
    }

    @Override
    public void onBluetoothToggled(boolean toggle) {
        // The UI updates before the value is persisted.
        bluetoothEnabled.set(toggle);
        SPUtils.put(this, "USER_BLUETOOTH", "USER_BLUETOOTH_PREFERENCE", toggle);
    }
}
