/*
 * Entry activity that branches on the stored Bluetooth preference. When it is enabled,
 * BleOpenDialog is shown and the activity stays until the dialog calls closeDialogAndFinish.
 * Otherwise ScanActivity opens at once and this activity finishes.
 */
package cn.lanlarex.www.shortcuts;

import android.content.Intent;
import android.os.Bundle;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.ui.qrcode.BleOpenDialog;
import cn.lanlarex.www.ui.qrcode.OpenDialogListener;
import cn.lanlarex.www.ui.qrcode.ScanActivity;
import cn.lanlarex.www.utils.SPUtils;

public class ShortCutsDesktopActivity extends BaseActivity implements OpenDialogListener{
    private BleOpenDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //先加载dialog
        Boolean bluetooth = (Boolean) SPUtils.get(this, "USER_BLUETOOTH", "USER_BLUETOOTH_PREFERENCE", false);
        if (bluetooth) {
            dialog = new BleOpenDialog(this, this);
            dialog.show();
        }else {
            startActivity(new Intent(ShortCutsDesktopActivity.this,
                    ScanActivity.class));
            finish();
        }

    }

    @Override
    public void closeDialogAndFinish() {
        // dialog stays null on the scan path, so the null check guards that case.
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
        finish();
    }
}
