/*
 * Hosts three switchable panes, QR scanning, BLE opening and cupboard BLE opening, in one
 * container. After login, initContent reads the "type" extra as a string or an int and maps it to
 * a title, the visibility of the tab bar and a starting pane. showFragment sends the QR pane
 * through camera permission checks, while the other panes switch at once. switchFragment hides the
 * current pane, adds or shows the target, and updates the tab selection. Permission results,
 * returns from settings and onRestart re-enter these paths, and on MIUI an extra AppOps camera
 * check leads to its own dialogs.
 */
package cn.lanlarex.www.ui.qrcode;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.base.LoginResultListener;
import cn.lanlarex.businessbase.util.permission.PermissionConstants;
import cn.lanlarex.www.R;
import cn.lanlarex.www.utils.JumpPermissionManagement;

import com.galnenia.urworkzkingutils.utils.PhoneZutil;

import java.util.List;

public class ScanActivity extends BaseActivity {

    @BindView(R.id.head_title)
    TextView mHeadTitle;
    @BindView(R.id.scan_open_qr)
    TextView mScanOpenQr;
    @BindView(R.id.scan_open_ble)
    TextView mScanOpenBle;
    @BindView(R.id.scan_open_cupboard_ble)
    TextView mScanOpenCupboardBle;//定制智能柜
    @BindView(R.id.scan_open_ll)
    LinearLayout mScanOpenLl;
    @BindView(R.id.head_bg)
    RelativeLayout head_bg;
    @BindView(R.id.head_line)
    View head_line;
    @BindView(R.id.head_view_back_image)
    ImageView head_view_back_image;

    @BindView(R.id.line)
    View line;

    private QrCodeScanFragment qrFragment;
    /**
     * Holds the pane now on screen and is compared by reference. It is null until the first
     * switch.
     */
    private Fragment currentFragment;
    private BleOpenFragment bleFragment;
    protected JBBleCupboardOpenFragment cupboardFragment;
    private int scanType = 2;
    private String typeExtra;
    /**
     * Counts the permission results that are not for the QR pane. Once it exceeds 1, the dialog's
     * settings button opens the app details instead of asking for location again.
     */
    private int deniedRequestCount = 0;//权限请求失败次数
    /**
     * Marks the return from the AndPermission settings screen in onActivityResult.
     */
    private static final int REQUEST_CODE_PERMISSION_SETTING = 10001;//设置页面返回后重新申请权限

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Makes the status bar translucent on KitKat and later.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ButterKnife.bind(this);

        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            applicationInfo.metaData.getString("type");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        head_bg.setBackgroundColor(getResources().getColor(R.color.cmbkb_red));
        head_line.setVisibility(View.GONE);
        head_view_back_image.setImageResource(R.drawable.base_arrow_left_white);
        mHeadTitle.setTextColor(getResources().getColor(R.color.uw_theme_text_color));
        // The panes and scanType are set in initContent, which this method reaches only through
        // the login callback.
        checkLogin(new LoginResultListener() {
            @Override
            public void loginResultListener() {
                initContent();
            }
        });

    }

    @Override
    public void initContent() {
        qrFragment = new QrCodeScanFragment();
        bleFragment = new BleOpenFragment();
        cupboardFragment = new JBBleCupboardOpenFragment();
        typeExtra = getIntent().getStringExtra("type");
        // A string extra is tried first; only when it is absent is "type" read as an int, with 8
        // as the default.
        if (typeExtra == null) {
            scanType = getIntent().getIntExtra("type", 8);
        } else {
            try {
                // Example: "16" gives 16, and "abc" throws and falls back to 8.
                scanType = Integer.valueOf(typeExtra);
            } catch (Exception e) {
                scanType = 8;
            }
        }
        // 3 becomes 32 and is written back into the intent, so panes that later receive the extras
        // as arguments in switchFragment also see 32.
        if (scanType == 3) {
            scanType = 32;
            getIntent().putExtra("type", 32);
        }
        showFragmentForScanType();
    }

    private void showFragmentForScanType() {
        // A value outside 2, 16, 4, 8 and 32 matches no case, so no pane is shown.
        switch (scanType) {
            case 2:
                mHeadTitle.setText(R.string.qrcode);
                mScanOpenLl.setVisibility(View.GONE);
                showFragment(qrFragment);
                break;
            case 16:
                mHeadTitle.setText(R.string.activity_enter);
                mScanOpenLl.setVisibility(View.GONE);
                qrFragment.setTitleResId(R.string.activity_enter);
                showFragment(qrFragment);
                break;
            case 4:
                mHeadTitle.setText(R.string.scan_open_ble);
                // The tab bar shows only for 4 and 8: it is white with a visible divider under
                // BLE, and black with the divider invisible under QR.
                mScanOpenLl.setVisibility(View.VISIBLE);
                mScanOpenLl.setBackgroundColor(getResources().getColor(R.color.white));
                line.setVisibility(View.VISIBLE);
                showFragment(bleFragment);
                break;
            case 8:
                mHeadTitle.setText(R.string.scan_open_title_both);
                mScanOpenLl.setVisibility(View.VISIBLE);
                mScanOpenLl.setBackgroundColor(getResources().getColor(R.color.black));
                line.setVisibility(View.INVISIBLE);
                qrFragment.setTitleResId(R.string.scan_open_title_both);
                showFragment(qrFragment);
                break;
            case 32:
                mHeadTitle.setText(R.string.scan_canon_title);
                mScanOpenLl.setVisibility(View.GONE);
                qrFragment.setTitleResId(R.string.scan_canon_title);
                showFragment(qrFragment);
                break;
        }
    }

    @OnClick(R.id.scan_open_qr_layout)
    public void onQrClick() {
        showFragment(qrFragment);
        mScanOpenLl.setBackgroundColor(getResources().getColor(R.color.black));
        line.setVisibility(View.INVISIBLE);

    }

    @OnClick(R.id.scan_open_ble_layout)
    public void onBleClick() {
        showFragment(bleFragment);
        mScanOpenLl.setBackgroundColor(getResources().getColor(R.color.white));
        line.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.scan_open_cupboard_ble_layout)
    public void onBleCupboardClick() {
        showFragment(cupboardFragment);
    }

    private void showFragment(Fragment fragment) {
        // A tap on the tab already showing does nothing, which also stops a second permission
        // prompt.
        if (currentFragment == fragment) return;
        if (fragment == qrFragment) {
            // Only the QR pane goes through the camera permission check.
            checkCameraPermissionAndShow();
        } else {
            switchFragment(fragment);
        }
    }

    //判断相机权限
    private void checkCameraPermissionAndShow() {
        // Below Android M there are no runtime permissions, so the pane is shown at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            switchFragment(qrFragment);
        } else {
            // On MIUI both the runtime permission and the AppOps camera mode are checked; request
            // code 10000 is handled in onRequestPermissionsResult.
            if (PhoneZutil.isMIUI()) {
                if (hasCameraPermission()) {
                    if (isCameraOpAllowed()) {
                        switchFragment(qrFragment);
                    } else {
                        showMiuiPermissionDialog();
                    }
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 10000);
                }
            } else {
                requestPermissionViaLibrary();
            }
        }
    }

    private void requestPermissionViaLibrary() {
        // If the permission is granted, the QR pane is shown; if it is denied with a non-empty
        // list, the settings prompt appears.
        com.yanzhenjie.permission.AndPermission.with(this)
                .runtime().permission(PermissionConstants.CAMERA)
                .onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        switchFragment(qrFragment);
                    }
                }).onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (!permissions.isEmpty()) {
                            showPermissionDeniedDialog(ScanActivity.this, permissions);
                        }
                    }
                }).start();
    }

    //权限失败弹出
    public void showPermissionDeniedDialog(Context context, List<String> rejectPermissions) {
        // transformText turns permission names into readable labels for the message.
        List<String> permissions = com.yanzhenjie.permission.runtime.Permission.transformText(context, rejectPermissions);
        StringBuilder msg = new StringBuilder();
        msg.append(getString(R.string.set_permission_denied_remaind) + "\n");
        for (int i = 0; i < permissions.size(); i++) {
            msg.append(permissions.get(i) + "\n");
        }
        // The dialog cannot be cancelled, so the user must choose settings, which retries, or
        // cancel, which closes the activity.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(getString(R.string.prompt))
                .setMessage(msg.toString())
                .setPositiveButton(getString(R.string.setting), (dialog, which) -> retryPermissionRequest())
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    finish();
                }).show();
    }

    //跳转设置页面，返回后重新申请权限
    private void retryPermissionRequest() {
        // The result comes back to onActivityResult under REQUEST_CODE_PERMISSION_SETTING.
        com.yanzhenjie.permission.AndPermission.with(this)
                .runtime()
                .setting()
                .start(REQUEST_CODE_PERMISSION_SETTING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request runs again after settings, so a permission that is still denied brings the
        // dialog back.
        if (requestCode == REQUEST_CODE_PERMISSION_SETTING) {
            requestPermissionViaLibrary();
        }
        // A result for request code 1 with RESULT_OK moves to the BLE pane.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            switchFragment(bleFragment);
        }
    }

    public void switchFragment(Fragment fragment) {
        if (currentFragment != fragment) {
            FragmentTransaction allowingStateLoss = getSupportFragmentManager().beginTransaction();
            // Panes are hidden, not removed, so they keep their state, and the isAdded check skips
            // a pane that was never added.
            if (currentFragment != null && currentFragment.isAdded()) {
                allowingStateLoss.hide(currentFragment);
            }
            if (!fragment.isAdded()) {
                // Arguments are set only before the first add, so each pane gets the intent extras
                // as they were then, including the rewrite of 3 to 32.
                fragment.setArguments(getIntent().getExtras());
                allowingStateLoss.add(R.id.scan_content, fragment);
            } else {
                allowingStateLoss.show(fragment);
            }
            // commitAllowingStateLoss lets a switch from a permission or settings callback go
            // ahead even after the activity's state has been saved.
            allowingStateLoss.commitAllowingStateLoss();
            currentFragment = fragment;
        }
        // The tab selection is refreshed even when the pane is unchanged; any pane other than QR
        // or BLE selects the cupboard tab.
        if (currentFragment == qrFragment) {
            mScanOpenQr.setSelected(true);
            mScanOpenBle.setSelected(false);
            mScanOpenCupboardBle.setSelected(false);
        } else if (currentFragment == bleFragment) {
            mScanOpenQr.setSelected(false);
            mScanOpenBle.setSelected(true);
            mScanOpenCupboardBle.setSelected(false);
        } else {
            mScanOpenQr.setSelected(false);
            mScanOpenBle.setSelected(false);
            mScanOpenCupboardBle.setSelected(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 10000：MIUI 上的相机权限请求
        if (requestCode == 10000) {
            boolean allAllowed = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allAllowed = false;
                    break;
                }
            }
            if (allAllowed) {
                switchFragment(this.qrFragment);
            } else {
                showAppDetailsDialog();
            }
        } else {
            // Other request codes are passed to the QR pane while it is showing; otherwise they
            // are handled here as BLE-side requests.
            if (currentFragment == this.qrFragment) {
                this.qrFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            } else {
                // The count grows on every such result, granted or not.
                deniedRequestCount++;
                int allowed = 0;
                for (int i = 0; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        allowed += 1;
                    }
                }
                // Example: with two results that are both granted, allowed is 2, equal to the
                // length, so the callback stored under requestCode in PermissionManager gets the
                // result.
                if (allowed == grantResults.length && PermissionManager.getInstance().getCallbacks() != null) {
                    if (PermissionManager.getInstance().getCallbacks().get(requestCode) != null) {
                        ((PermissionManager.PermissionCallback) PermissionManager.getInstance().getCallbacks().get(requestCode)).onRequestPermissionsResult(requestCode, permissions, grantResults);
                    }
                } else {
                    List<String> permissionList = com.yanzhenjie.permission.runtime.Permission.transformText(this, permissions);
                    StringBuilder msg = new StringBuilder();
                    msg.append(getString(R.string.set_permission_denied_remaind) + "\n");
                    for (int i = 0; i < permissionList.size(); i++) {
                        msg.append(permissionList.get(i) + "\n");
                    }
                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setTitle(getString(R.string.prompt))
                            .setMessage(msg.toString())
                            .setPositiveButton(getString(R.string.setting), (dialog, which) -> {
                                // Example: after the first denial the count is 1, so location is
                                // requested again through bleFragment; from the second denial on,
                                // the app settings open.
                                if (deniedRequestCount > 1) {
                                    openAppSettings(ScanActivity.this);
                                } else {
                                    bleFragment.requestLocationPermission();
                                }
                            })
                            .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                                finish();
                            }).show();
                }
            }
        }
    }

    private void openAppSettings(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // On Gingerbread and later this opens this package's app details screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);
    }

    /**
     * Each dialog is created once and reused, so repeated calls such as those from onRestart do
     * not stack copies.
     */
    AlertDialog miuiPermissionDialog = null;
    AlertDialog appDetailsDialog = null;

    @Override
    protected void onRestart() {
        super.onRestart();

        // Back from settings on MIUI, the checks run again: without the permission the app details
        // dialog opens, with AppOps blocking the MIUI dialog opens, and otherwise the QR pane
        // shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PhoneZutil.isMIUI()) {
            if (!hasCameraPermission()) {
                showAppDetailsDialog();
            } else {
                if (isCameraOpAllowed()) {
                    switchFragment(qrFragment);
                } else {
                    showMiuiPermissionDialog();
                }
            }
        }
    }


    private void showMiuiPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.set_permission_denied_remaind) + "");
        builder.setPositiveButton(getString(R.string.setting),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // When the user comes back, onRestart runs the camera checks again.
                        JumpPermissionManagement.GoToSetting(ScanActivity.this);
                    }
                });
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ScanActivity.this.finish();
                    }
                });
        // A builder is made on every call, but only the first is turned into a dialog; later calls
        // show that same dialog again if it is hidden.
        if (miuiPermissionDialog == null) {
            miuiPermissionDialog = builder.create();
        }
        if (miuiPermissionDialog != null && !miuiPermissionDialog
                .isShowing()) {
            miuiPermissionDialog.show();
        }

    }

    private void showAppDetailsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.set_permission_denied_remaind) + "");
        builder.setPositiveButton(getString(R.string.setting),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // The "package:" URI selects this app's own settings page.
                        intent.setData(Uri.parse("package:" + getPackageName())); // 根据包名打开对应的设置界面
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                    }
                });
        builder.setCancelable(false);
        builder.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ScanActivity.this.finish();
                    }
                });
        if (appDetailsDialog == null) {
            appDetailsDialog = builder.create();
        }
        if (appDetailsDialog != null && !appDetailsDialog
                .isShowing()) {
            appDetailsDialog.show();
        }

    }

    // 相机操作未被 AppOps 忽略时返回 true
    public boolean isCameraOpAllowed() {
        AppOpsManager ops = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // Outside a binder call, getCallingUid returns this process's uid. Only MODE_IGNORED
        // blocks, so MODE_ERRORED and MODE_DEFAULT count as allowed.
        int op = ops.checkOp(AppOpsManager.OPSTR_CAMERA, Binder.getCallingUid(), getPackageName());
        return op != AppOpsManager.MODE_IGNORED;
    }

    public boolean hasCameraPermission() {
        return checkPermissionsGranted(new String[]{Manifest.permission.CAMERA});
    }

    /**
     * Stops at the first permission not granted, and returns true for an empty array.
     */
    private boolean checkPermissionsGranted(String[] permissions) {
        for (String permission : permissions) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
