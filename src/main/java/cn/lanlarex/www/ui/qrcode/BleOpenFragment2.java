/*
 * Lists nearby Bluetooth door devices the user holds permissions for, and opens the one tapped. On
 * first creation it loads the user, requests the server permission list, and checks the location
 * switch and permission. It then turns Bluetooth on or rebinds the shared BleSingleton; 1500 ms
 * later, handler message 1 starts countdownTimer. Each tick re-runs scanDevices on the UI thread,
 * which matches discovered MACs against permissions and refreshes the RecyclerView. A tap opens
 * the door through BleSingleton, logs the outcome and shows a result dialog, and releaseBle frees
 * the key, unbinds and stops the timer at most once.
 */
package cn.lanlarex.www.ui.qrcode;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.reformer.rfBleService.BleDevContext;
import cn.com.reformer.rfBleService.BleService;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.binding.BleOpenDialogBaseBinding;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.ui.model.BluetoothPermissionsVo;
import cn.lanlarex.www.ui.model.BluetoothVo;
import cn.lanlarex.www.utils.AppLogUtils;
import cn.lanlarex.www.utils.BluetoothPermissionUtil;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;
import cn.lanlarex.www.utils.ble.BleMacUtils;
import cn.lanlarex.www.utils.ble.BleSingleton;
import cn.lanlarex.www.utils.ble.OpenDoorCallBackListener;

import com.brarevio.video.util.TickThread;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BleOpenListAdapter2.ItemClickListener so list taps arrive as plain positions, and
 * View.OnClickListener so a click re-runs the enable-and-scan step.
 */
@SuppressLint({"CheckResult", "MissingPermission"})
public class BleOpenFragment2 extends BaseFragment implements View.OnClickListener, BleOpenListAdapter2.ItemClickListener {
    // Filled by initData; when no stored user exists it becomes a UserVo holding only the mobile
    // read from preferences, which loadPermissions and commitOpenLog then use.
    private UserVo user;
    // Permissions each discovered MAC is checked against. The list starts from
    // BluetoothPermissionUtil.getData() and is replaced by the server list only while it is null
    // or empty. scanDevices reads it on every tick, so a late server reply is picked up by the
    // next tick.
    private List<BluetoothPermissionsVo> permissions;

    // Taken from BleSingleton on each scanDevices call and freed by releaseBle; it stays null
    // until a tick finds a key.
    private BleService.RfBleKey rfBleKey = null;

    // Ticks may run off the UI thread, so scanDevices is posted to it. The post is skipped when
    // the activity is gone or finishing, and inside the post when the fragment is no longer added.
    private TickThread.TickListener timerCallback = new TickThread.TickListener() {
        @Override
        public void onTick(TickThread thread) {
            if(getParentActivity()!=null && !getParentActivity().isFinishing()){
                getParentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded())
                            scanDevices();
                    }
                });
            }
        }
    };
    /**针对版本兼容 android.os.CountDownTimer类禁用
     * 故用如下方案适配**/
    private TickThread countdownTimer = null;


    // Message 1 is sent 1500 ms after each reBind, giving the rebound service time before
    // countdownTimer starts driving scans.
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    restartCountdown();
                    break;
            }
        }
    };

    // Follows the Bluetooth switch: turning it off unbinds the service, and turning it on rebinds
    // and schedules the delayed restart. A missing state extra reads as 0, which matches neither
    // branch. The receiver is registered only between onStart and onStop.
    private BroadcastReceiver bleStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_OFF:
                            BleSingleton.getInstance().unBind();
                            break;
                        case BluetoothAdapter.STATE_ON:
                            BleSingleton.getInstance().reBind();
                            handler.sendEmptyMessageDelayed(1,1500);
                            break;
                    }
                    break;
            }
        }
    };

    // Created in initLayout, which runs after initData, so updateDeviceList has to check it for
    // null.
    private BleOpenListAdapter2 listAdapter;
    // The row chosen in onItemClick. commitOpenLog and the success path read it, so it must be set
    // before openDoor runs.
    private BluetoothPermissionsVo selectedPermission;

    BleOpenDialogBaseBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ble_open2, container, false);
        // Local list read when the view is created; loadPermissions keeps it unless it is null or
        // empty.
        permissions = BluetoothPermissionUtil.getData();
        return binding.getRoot();
    }

    @Override
    public void onFirstCreate() {
        // The timer must exist before initData runs, because the scan path ends in
        // restartCountdown, which does nothing while countdownTimer is null.
        countdownTimer = new TickThread(1000L, timerCallback);

        initData();
        initLayout();
    }

    public void requestLocationPermission() {
        // The callback continues to enableBluetoothAndScan whatever grantResults hold; 10086 is
        // the request code handed to PermissionManager.
        PermissionManager.getInstance().requestPermissions(getActivity(), 10086, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionManager.PermissionCallback() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                enableBluetoothAndScan();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so Bluetooth switch events are handled only while
        // the fragment is started.
        getParentActivity().registerReceiver(bleStateReceiver, createStateFilter());
    }

    @Override
    public void onStop() {
        super.onStop();
        getParentActivity().unregisterReceiver(bleStateReceiver);
    }

    @Override
    public void initLayout() {
        listAdapter = new BleOpenListAdapter2();
        listAdapter.setOnItemClickListener(this);
        binding.bleOpenRv.setLayoutManager(new LinearLayoutManager(getParentActivity(), LinearLayoutManager.VERTICAL,false));
        binding.bleOpenRv.setAdapter(listAdapter);
    }

    private void initData() {
        user = UserVo.get(getActivity());
        if (null == user) {
            String mobile = (String) SPUtils.get(getActivity(), "USER_INFO", "USER_INFO_MOBILE", "");
            user = new UserVo();
            user.setMobile(mobile);
        }
        // The request is asynchronous, so scanning can start before it answers; each scan uses
        // whatever list permissions holds at that tick.
        loadPermissions();
        checkLocationAndScan();
    }

    // With location off, the settings dialog is shown, and its return with request code 10102
    // comes back here through onActivityResult. Otherwise location permission is requested before
    // Bluetooth is handled.
    private void checkLocationAndScan() {
        if (!isLocationEnabled()) {
            showLocationDialog(getContext());
        } else {
            //扫描蓝牙
            requestLocationPermission();
        }
    }

    private void loadPermissions() {
        // Asks HomeManager for the offline permissions of the user's mobile, passing 0 and
        // Integer.MAX_VALUE. Every reply is saved through HomeManager before the local list is
        // considered.
        getParentActivity().sendRequest(HomeManager.getInstance().getOfflinePermissions(user.getMobile(), 0, Integer.MAX_VALUE), BluetoothVo.class, false, new ResponseCallback() {
            @Override
            public void onResponse(Object bluetoothVo) {
                handleBluetooth((BluetoothVo) bluetoothVo);
            }

            private void handleBluetooth(BluetoothVo bluetoothVo) {
                HomeManager.getInstance().saveBluetooth(bluetoothVo);
                if (null == permissions || permissions.isEmpty()) {
                    permissions = bluetoothVo == null ? null : bluetoothVo.getPermissions();
                }

            }

            @Override
            public boolean onErrorr(ErrorBean error) {
                // Error code -1 clears the stored USER_BLUETOOTH preference; every error returns
                // true.
                if (error.getCode() == -1) {
                    SPUtils.put(getActivity(), "USER_BLUETOOTH", "USER_BLUETOOTH", "");
                }
                return true;
            }
        });
    }

    // If the adapter is already on, it rebinds and starts scanning after 1500 ms. Otherwise the
    // system enable request is shown, and scanning begins from bleStateReceiver's STATE_ON branch
    // once the user turns Bluetooth on.
    private void enableBluetoothAndScan() {
        if (BleSingleton.getInstance().isBleEnable()) {
            BleSingleton.getInstance().reBind();
            handler.sendEmptyMessageDelayed(1,1500);
        } else {
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        }
    }


    private void updateDeviceList(ArrayList<BluetoothPermissionsVo> list) {
        // Skipped until initLayout has created the adapter. The adapter takes the new list and is
        // fully redrawn: a non-empty list shows the RecyclerView, and an empty one shows
        // tvScanNoDoor instead.
        if (listAdapter != null && binding.tvScanNoDoor!=null) {
            listAdapter.setItems(list);
            listAdapter.notifyDataSetChanged();
            if (list != null && !list.isEmpty()) {
                binding.bleOpenRv.setVisibility(View.VISIBLE);
                binding.tvScanNoDoor.setVisibility(View.GONE);
            } else {
                binding.tvScanNoDoor.setVisibility(View.VISIBLE);
                binding.bleOpenRv.setVisibility(View.GONE);
            }
        }
    }

    private void restartCountdown() {
        if (null != countdownTimer) {
            // start is called only when the timer reports it is not paused.
            if(!countdownTimer.isPaused()){
                countdownTimer.start();
            }
        }
    }

    /**
     * 筛选已发现的有效蓝牙设备并刷新列表
     */
    private void scanDevices() {
        // Without a key, the tick does nothing and the list keeps its last contents.
        rfBleKey = BleSingleton.getInstance().getRfBleKey();
        if (rfBleKey == null)
            return;
        ArrayList<BleDevContext> bleDevContexts = rfBleKey.getDiscoveredDevices();
        ArrayList<BluetoothPermissionsVo> bluetoothPermissionsVos = new ArrayList<>();
        // Each device's mac goes through BleMacUtils.checkEnter, and only non-null results are
        // kept. For example, three discovered devices with one match give a one-row list, while
        // zero matches show the empty view.
        for (BleDevContext context : bleDevContexts) {
            BluetoothPermissionsVo bluetoothPermissionsVo = BleMacUtils.checkEnter(context.mac, permissions);
            if (null != bluetoothPermissionsVo) {
                bluetoothPermissionsVos.add(bluetoothPermissionsVo);
                LogUtils.e("蓝牙--Ble2---有效设备--- " + context.address);
            }
        }
        updateDeviceList(bluetoothPermissionsVos);
    }

    private void openDoor(String mac) {
        // The callback can arrive off the UI thread, so handling is posted to it and skipped if
        // the fragment is no longer added.
        BleSingleton.getInstance().open(mac, new OpenDoorCallBackListener() {
            @Override
            public void onCallBack(final int status) {
                if (getParentActivity()!=null){
                    getParentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isAdded()) {
                                // Only status 0 calls isOnline, logs result 0, shows the success
                                // dialog and adds selectedPermission through HomeManager. Statuses
                                // 1 to 3 log result 1 with their own message, and any other value
                                // does nothing. Each log text is the message concatenated with the
                                // status.
                                switch (status) {
                                    case 0:
                                        BluetoothPermissionUtil.isOnline(getParentActivity());
                                        showResultDialog(getString(R.string.open_the_door_message), 0);
                                        commitOpenLog(StringHandleZutil.concat(getString(R.string.open_the_door_message), 0), 0);
                                        HomeManager.getInstance().addPermission(selectedPermission);
                                        break;
                                    case 1:
                                        commitOpenLog(StringHandleZutil.concat(getString(R.string.result_password_error), 1), 1);
                                        showResultDialog(getString(R.string.result_password_error), 1);
                                        break;
                                    case 2:
                                        commitOpenLog(StringHandleZutil.concat(getString(R.string.result_bluetooth_break), 2), 1);
                                        showResultDialog(getString(R.string.result_bluetooth_break), 2);
                                        break;
                                    case 3:
                                        commitOpenLog(StringHandleZutil.concat(getString(R.string.result_timeout), 3), 1);
                                        showResultDialog(getString(R.string.result_timeout), 3);
                                        break;
                                }
                            }
                        }
                    });
                }
            }
        });

    }

    private void commitOpenLog(String error, int result) {
        // Uses selectedPermission's MAC and the user's mobile, and appends "_3" to the message, so
        // selectedPermission must be non-null here.
        BleSingleton.getInstance().commitDeviceOpenLog(AppLogUtils.createDeviceOpenLog(getActivity(), selectedPermission.getMac(), user.getMobile(), 4, result, error + "_3"));
    }

    @Override
    public void onItemClick(int position) {
        // Taps are ignored while Bluetooth is off.
        if (!BleSingleton.getInstance().isBleEnable())
            return;
        ToastUtil.show(getParentActivity(), R.string.result_opening);
        // Keeps the chosen permission for the log and success steps that follow the open call.
        selectedPermission = listAdapter.getItem(position);
        openDoor(selectedPermission.getMac());
    }

    @Override
    public void onClick(View v) {
        // A click wired to this fragment re-runs the Bluetooth check and scan start.
        enableBluetoothAndScan();
    }

    // Builds a non-cancelable dialog. Only result 0 gives the button an action, which releases BLE
    // and routes to "homePage" with isFromOpenDoorSuccess set; for other results the button just
    // closes the dialog.
    public void showResultDialog(String message, int result) {
        @SuppressLint("RestrictedApi") androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getParentActivity())
                .setTitle(getString(R.string.prompt))
                .setMessage(message);
        DialogInterface.OnClickListener positiveClick = null;
        switch (result){
            case 0:
                positiveClick = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.putExtra("isFromOpenDoorSuccess", true);
                        // Released before leaving so the scans and the service binding stop; the
                        // bleReleased flag turns the later onDestroy call into a no-op.
                        releaseBle();
                        UrlRouter.getInstance().openLanlarex(getActivity(), "homePage", intent);
                    }
                };
                break;
        }
        builder.setPositiveButton(getString(R.string.confirm), positiveClick)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseBle();
    }

    // Guards releaseBle so the key is freed and the service unbound at most once per fragment
    // instance.
    private boolean bleReleased = false;

    private void releaseBle() {
        if (bleReleased)
            return;
        bleReleased = true;
        if (null != rfBleKey)
            rfBleKey.free();
        BleSingleton.getInstance().unBind();
        // Calls setRunning(false) on the timer so its ticks no longer drive scanDevices.
        if(null!=countdownTimer)
            countdownTimer.setRunning(false);
    }

    /**
     * 蓝牙开关的监听通道
     */
    private IntentFilter createStateFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    /**
     * 判断定位开关是否开启
     */
    public boolean isLocationEnabled() {
        // From KitKat on, the LOCATION_MODE setting decides, and a missing setting counts as off.
        // On older systems, any non-empty allowed-providers string counts as on.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(getContext().getContentResolver(), Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }else{
            String locationProviders = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * 提示GPS位置服务未开启
     */
    AlertDialog locationDialog = null;
    private void showLocationDialog(final Context context) {
        // The dialog is built once and reused, and show is skipped while it is already visible, so
        // repeated checks do not stack dialogs.
        if (locationDialog == null) {
            locationDialog = new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.prompt))
                    .setMessage(context.getString(R.string.wifi_location_not_open))
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.setting), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Started from the activity with request code 10102, the code
                            // onActivityResult tests before running checkLocationAndScan again.
                            getActivity().startActivityForResult(intent, 10102);
                        }
                    })
                    .setCancelable(false)
                    .create();
        }
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from location settings repeats the whole check, so the dialog appears again if
        // location is still off.
        if(requestCode==10102){
            checkLocationAndScan();
        }
    }
}
