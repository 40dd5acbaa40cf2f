/*
 * Shows a BleOpenDialog as this activity's only content and handles runtime-permission results for
 * it. When every requested permission is granted, the result goes to the callback that
 * PermissionManager holds under the request code. Otherwise a non-cancelable alert lists the
 * requested permissions and offers two buttons: one retries through the dialog or opens the app's
 * system settings, the other closes everything. The dialog closes the activity through
 * OpenDialogListener.
 */
package cn.lanlarex.www.shortcuts;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.www.R;
import cn.lanlarex.www.ui.qrcode.BleOpenDialog;
import cn.lanlarex.www.ui.qrcode.OpenDialogListener;
import cn.lanlarex.www.ui.qrcode.PermissionManager;

import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;

public class BleOpenActivity extends BaseActivity implements OpenDialogListener{
    /**
     * Created in onCreate and used both to retry a permission request and to be dismissed on
     * close.
     */
    private BleOpenDialog dialog;
    /**
     * Counts denied permission results over this activity's life. From the second denial on, the
     * Setting button opens system app settings instead of asking again.
     */
    private int requestCount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //先加载dialog
        dialog = new BleOpenDialog(this, this);
        // The activity passes itself as the context and as the listener, so the dialog can call
        // closeDialogAndFinish.
        dialog.show();
    }

    @Override
    public void closeDialogAndFinish() {
        // Dismissing only a showing dialog lets this run safely after the dialog is already gone;
        // the activity finishes either way.
        if (dialog!=null&&dialog.isShowing()){
            dialog.dismiss();
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Counts granted results, e.g. 3 results with 2 granted gives 2, which differs from 3 and
        // so takes the denial branch. An empty result array gives 0 == 0 and counts as all
        // granted.
        int permissionRequestSuccess=0;
        for (int i = 0; i < grantResults.length; ++i) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                permissionRequestSuccess++;
            }
        }
        //权限全部通过
        if (permissionRequestSuccess==grantResults.length && PermissionManager.getInstance().getCallbacks()!=null) {
            // With no callback registered for this request code, the grant is dropped without any
            // further action.
            if (PermissionManager.getInstance().getCallbacks().get(requestCode) != null) {
                PermissionManager.getInstance().getCallbacks().get(requestCode).onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }else {
            //记录权限结果回调次数
            requestCount++;
            // Labels come from every requested permission, not only the denied ones.
            List<String> showPermissionList = Permission.transformText(this, permissions);
            StringBuilder msg = new StringBuilder();
            msg.append(getString(R.string.set_permission_denied_remaind)+"\n");
            for (int i=0;i<showPermissionList.size();i++){
                msg.append(showPermissionList.get(i) + "\n");
            }
            new AlertDialog.Builder(BleOpenActivity.this)
                    .setCancelable(false)
                    .setTitle(getString(R.string.prompt))
                    .setMessage(msg.toString())
                    .setPositiveButton(getString(R.string.setting), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // The count is read when the button is clicked. After the first denial
                            // (count 1) the request is retried through the dialog; from the second
                            // denial on (count 2 or more), the system settings page opens instead.
                            if (requestCount>1){
                                openAppSettings(BleOpenActivity.this);
                            }else{
                                if (dialog != null) {
                                    dialog.notifyFragments();
                                }
                            }
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // This dialog parameter hides the field, so this dismisses the alert;
                            // BleOpenDialog is reached through BleOpenActivity.this.
                            dialog.dismiss();
                            // Uses the qualified field because the parameter named dialog hides it
                            // here.
                            if (BleOpenActivity.this.dialog != null && BleOpenActivity.this.dialog.isShowing()) {
                                BleOpenActivity.this.dialog.dismiss();
                            }
                            finish();
                        }
                    }).show();
        }
    }
    /**
     * Opens this package's system app-details page in a new task so the user can grant permissions
     * by hand.
     */
    private void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        //9以上跳转到该应用的系统权限页
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
        } else {
            intent.setAction(Intent.ACTION_VIEW);
            // Older platforms are reached through the settings app's details activity, with the
            // package name passed as an extra.
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }
}
