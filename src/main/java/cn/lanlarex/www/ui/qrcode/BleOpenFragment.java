/*
 * Shows the door devices the user may open over Bluetooth and opens the one they tap. On first
 * creation the user is loaded, location is checked and its permission requested, Bluetooth is
 * turned on if needed, and an 8 s search starts. Every 200 ms of that search the devices seen by
 * BleSingleton are matched by MAC against the permission list, and the matches fill the
 * RecyclerView. Tapping an entry opens that door through BleSingleton, then shows a result dialog
 * and uploads an open log. Adapter on/off broadcasts, onPause and the search button stop or
 * restart the search.
 */
package cn.lanlarex.www.ui.qrcode;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.reformer.rfBleService.BleDevContext;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.db.QuotationsBean;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.ui.dialog.DoorDialogHelper;
import cn.lanlarex.www.ui.model.BluetoothPermissionsVo;
import cn.lanlarex.www.ui.model.BluetoothVo;
import cn.lanlarex.www.utils.AppLogUtils;
import cn.lanlarex.www.utils.BluetoothPermissionUtil;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ble.BleMacUtils;
import cn.lanlarex.www.utils.ble.BleSingleton;
import cn.lanlarex.www.utils.ble.OpenDoorCallBackListener;

import com.brarevio.community.feed.widget.FeedTypeDialog;
import com.galnenia.urworkzkingutils.db.LitePalUtil;
import com.galnenia.urworkzkingutils.utils.SpHandleZutil;
import com.galnenia.urworkzkingutils.utils.StringHandleZutil;
import com.galnenia.urworkzkingutils.widget.ProgressDialogNewUtil;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class BleOpenFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Request codes for the Bluetooth enable prompt and location settings; onActivityResult tells
     * them apart, and NEXT means a door open is waiting for Bluetooth to come on.
     */
    private static final int BLUETOOTH_ENABLE_REQUEST = 11008;
    private static final int BLUETOOTH_ENABLE_NEXT = 11009;
    private static final int LOCATION_ENABLE_REQUEST = 11010;

    @BindView(R.id.head_view_back_image)
    ImageView headViewBackImage;
    @BindView(R.id.head_line)
    View headLine;
    @BindView(R.id.ble_open_rv)
    RecyclerView mBleOpenRv;
    @BindView(R.id.ble_open_search)
    ImageView bleOpenSearch;
    @BindView(R.id.ble_open_search_layout)
    RelativeLayout bleOpenSearchLayout;
    private Unbinder unbinder;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.image_searching)
    GifImageView imageSearching;
    @BindView(R.id.head_bg)
    RelativeLayout headBg;
    private FeedTypeDialog loadingDialog;
    /**
     * Permission list used for MAC matching; it is read from the local cache at view creation and
     * replaced by the server list after a fetch, or by null if the response is null.
     */
    private List<BluetoothPermissionsVo> permissions;
    private UserVo user;
    private BleOpenListAdapter adapter;
    /**
     * At most one timer at a time; startSearch cancels any previous one and stopCountDown clears
     * it.
     */
    private CountDownTimer searchTimer; // 搜索进度倒计时
    /**
     * Set on item click and read later by the open result handling and commitOpenLog, so it must
     * be set before openDoor runs.
     */
    private BluetoothPermissionsVo selectedDevice;// 用户选中的设备
    /**
     * Set only in onDestroy; the timer's onFinish checks it so a late finish does not touch the
     * UI.
     */
    private boolean destroyed = false;

    /**
     * Quotes shown on the success dialog; it may be empty, which the success branch checks before
     * indexing.
     */
    List<QuotationsBean> quotations = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = initView(inflater, container, R.layout.fragment_ble_open);
        unbinder = ButterKnife.bind(this, rootView);
        // Quotes are read from the local database once per view creation.
        loadQuotations();
        headBg.setBackgroundColor(getResources().getColor(R.color.white));
        headLine.setVisibility(View.GONE);

        headTitle.setText(R.string.scan_open_title_both);
        // Uses the cached permissions so matching can work before any server fetch finishes.
        permissions = BluetoothPermissionUtil.getData();
        return rootView;
    }

    @Override
    public void onFirstCreate() {
        // Starts the location → permission → Bluetooth → search chain; initLayout runs after, so
        // the adapter exists before the first timer tick.
        loadUserInfo();
        initLayout();
    }

    private void loadQuotations() {
        quotations = LitePalUtil.findAllData(QuotationsBean.class);

    }

    public void requestLocationPermission() {
        // ensureBleEnabled runs when the request returns, whatever the grant results are; this
        // callback does not inspect them.
        PermissionManager.getInstance().requestPermissions(getActivity(), 10086, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionManager.PermissionCallback() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permission, int[] result) {
                ensureBleEnabled();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so adapter state changes are only handled while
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
        adapter = new BleOpenListAdapter();
        adapter.setOnItemClickListener(this);
        mBleOpenRv.setLayoutManager(new LinearLayoutManager(getParentActivity(), RecyclerView.VERTICAL, false));
        mBleOpenRv.setAdapter(adapter);
    }

    private void loadUserInfo() {

        user = UserVo.get(getActivity());
        if (user == null) {
            // With no stored user, a bare UserVo is built holding only the mobile from preferences
            // (empty string if none), because fetches and open logs need a mobile number.
            String phone = (String) SPUtils.get(getActivity(), "USER_INFO", "USER_INFO_MOBILE", "");
            user = new UserVo();
            user.setMobile(phone);

        }
        checkLocationAndScan();
    }

    /** 检测是否开启了定位，没有则显示打开定位对话框 */
    private void checkLocationAndScan() {
        // With location off the chain stops at the settings dialog; it resumes from
        // onActivityResult when the user returns from settings.
        if (!isLocationEnabled()) {
            showLocationSettingsDialog(getContext());
        } else {
            requestLocationPermission();
        }
    }

    private void fetchBluetoothPermissions() {
        // Page 0 with size Integer.MAX_VALUE asks for the whole permission list in one request.
        getParentActivity().http(HomeManager.getInstance().getOfflinePermissions(user.getMobile(), 0, Integer.MAX_VALUE),
                BluetoothVo.class,
                false,
                new ResponseCallback<BluetoothVo>() {

                    @Override
                    public void onResponse(BluetoothVo bluetoothVo) {
                        // The response is cached locally and handed to HomeManager before it
                        // replaces the in-memory list, so later cache reads see the same data.
                        BluetoothPermissionUtil.cacheData(getParentActivity(), bluetoothVo);
                        HomeManager.getInstance().saveBluetooth(bluetoothVo);
                        permissions = bluetoothVo == null ? null : bluetoothVo.getPermissions();
                        restartSearch();
                    }

                    @Override
                    public boolean onErrorr(ErrorBean error) {

                        // A code of -1 clears the stored USER_BLUETOOTH preference and keeps the
                        // current list; any other error falls back to the cached list. Both paths
                        // still restart the search.
                        if (error.getCode() == -1) {
                            SPUtils.put(getActivity(), "USER_BLUETOOTH", "USER_BLUETOOTH", "");
                        } else {
                            permissions = BluetoothPermissionUtil.getData();
                        }
                        restartSearch();
                        return true;
                    }
                });
    }

    private void ensureBleEnabled() {
        if (BleSingleton.getInstance().isBleEnable()) {// 蓝牙已开启
            // Bluetooth is on, so the BLE service binding is rebuilt before searching; otherwise
            // the system enable prompt is shown and the request code is handled in
            // onActivityResult.
            BleSingleton.getInstance().reBind();

            restartSearch();
        } else {// 打开蓝牙
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BLUETOOTH_ENABLE_REQUEST);
        }
    }

    private void refreshDeviceList(ArrayList<BluetoothPermissionsVo> list) {
        // Timer ticks can arrive after detach or before initLayout, so nothing is updated then.
        if (!isAdded() || adapter == null) return;
        boolean notifyList = false;
        // A reset is skipped only when sizes match and each current item is found by equals in the
        // new list; e.g. current [A,B] and new [B,A] keep the list, but new [A,C] or a null list
        // resets it.
        if (list != null && list.size() == adapter.getItemCount()) {
            for (BluetoothPermissionsVo v : adapter.getItems()) {
                if (list.indexOf(v) != -1) {
                    continue;
                } else {
                    notifyList = true;
                    break;
                }
            }
        } else {
            notifyList = true;
        }
        // 设备列表数据有变化时，更新设备列表数据
        if (notifyList) {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
        // The status text updates on every call, even when the list itself is unchanged.
        if (list != null && !list.isEmpty()) {
            tvStatus.setText(R.string.text_search_list);
        } else {
            tvStatus.setText(R.string.text_searching);

        }

    }

    private void restartSearch() {
        // The views are null once unbound, e.g. when a fetch returns after the view is gone.
        if (imageSearching == null) return;
        startSearch();
    }

    private void filterNearbyDevices() {
        // Called every tick, so each pass reads BleSingleton's current scan list and rebuilds the
        // matches from scratch.
        ArrayList<BleDevContext> devices = BleSingleton.getInstance().getBleDevList();
        ArrayList<BluetoothPermissionsVo> validDevices = new ArrayList<>();
        for (BleDevContext device : devices) {
            // checkEnter returns the permission that matches the device MAC or null; unmatched
            // devices never reach the list.
            BluetoothPermissionsVo permission = BleMacUtils.checkEnter(device.mac, permissions);
            if (permission != null) {
                validDevices.add(permission);
                LogUtils.e("蓝牙--ble-有效设备---" + device.address);
            }
        }
        // 更新设备列表
        refreshDeviceList(validDevices);
    }

    private void openDoor(String mac) {
        // 显示开门中对话框
        ProgressDialogNewUtil.showLoading(getParentActivity(), getResources().getString(R.string.str_opening), new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (ProgressDialogNewUtil.isTimeOut()) {
                    restartSearch();
                }
            }
        });
        // 执行开门动作
        BleSingleton.getInstance().open(mac, new OpenDoorCallBackListener() {

            @Override
            public void onCallBack(int result) {
                // 隐藏对话框
                ProgressDialogNewUtil.dismiss(getParentActivity());

                // 开门结果通知
                if (getParentActivity() != null) {
                    // Results are switched onto the UI thread, and dropped if the fragment is no
                    // longer added, because they update dialogs and views.
                    getParentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded())
                                return;
                            String name = null;
                            if (selectedDevice != null) {
                                name = selectedDevice.getName();
                            }
                            // Codes 1 to 3 all show the same failure dialog and log with net
                            // result 1; only the logged message differs. Any other code does
                            // nothing.
                            switch (result) {
                                case 0:// 成功
                                    BluetoothPermissionUtil.isOnline(getParentActivity());
                                    // Picks a random quote index: with 5 quotes and Math.random()
                                    // 0.93, 0.93*5 = 4.65, cast to 4. With no quotes the index is
                                    // 0 but is never used.
                                    int quotationIndex = (int) (Math.random() * quotations.size());
                                    DoorDialogHelper.showOpenDoorSuccess(getActivity(), new DoorDialogHelper.DoorDialogListener() {
                                        @Override
                                        public void onShare(View v) {

                                            // Sharing from the success dialog shows the feed type
                                            // dialog, and both its choices finish the activity.
                                            showConnectingDialog(getActivity());
                                        }

                                        @Override
                                        public void onCancel(View v) {
                                            Intent intent = new Intent();
                                            intent.putExtra("isFromOpenDoorSuccess", true);
                                            UrlRouter.getInstance().openLanlarex(getActivity(), "homePage", intent);
                                        }
                                    }, TextUtils.isEmpty(name) ? SpHandleZutil.getString(getParentActivity(), SpHandleZutil.bluetoothDoorName) : name, quotations.isEmpty() ? "" : quotations.get(quotationIndex).getStr());
                                    commitOpenLog(StringHandleZutil.concat(getString(R.string.open_the_door_message), 0), 0);
                                    // Only a successful open adds the selected device's permission
                                    // to HomeManager.
                                    HomeManager.getInstance().addPermission(selectedDevice);
                                    break;
                                case 1:// 密码错误
                                    commitOpenLog(StringHandleZutil.concat(getString(R.string.result_password_error), 1), 1);
                                    DoorDialogHelper.showOpenDoorFail(getActivity(), name);
                                    break;
                                case 2:// 蓝牙连不上
                                    commitOpenLog(StringHandleZutil.concat(getString(R.string.result_bluetooth_break), 2), 1);
                                    DoorDialogHelper.showOpenDoorFail(getActivity(), name);
                                    break;
                                case 3:// 网络连不上

                                    commitOpenLog(StringHandleZutil.concat(getString(R.string.result_timeout), 3), 1);
                                    DoorDialogHelper.showOpenDoorFail(getActivity(), name);
                                    break;
                            }

                        }
                    });
                }
            }
        });
    }

    @OnClick({R.id.ble_open_search, R.id.head_view_back_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_view_back_image:
                // Back closes the whole host activity, not only this fragment.
                getActivity().finish();
                break;
            case R.id.ble_open_search:
                if (BleSingleton.getInstance().isBleEnable()) {
                    // The search button fetches the permission list from the server again before
                    // searching, instead of reusing the cached list.
                    fetchBluetoothPermissions();
                } else {
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BLUETOOTH_ENABLE_REQUEST);
                }
                break;

        }
    }

    private void commitOpenLog(String result, int netResult) {
        // selectedDevice and user must be non-null here; the message is tagged with "_2", and 4
        // and netResult are passed through as they stand.
        BleSingleton.getInstance().commitDeviceOpenLog(AppLogUtils.createDeviceOpenLog(getActivity(), selectedDevice.getMac(),
                user.getMobile(), 4, netResult, result + "_2"));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The device is kept before the Bluetooth check so BLUETOOTH_ENABLE_NEXT can open it once
        // the user turns Bluetooth on.
        selectedDevice = adapter.getItem(position);
        // 打开蓝牙
        if (!BleSingleton.getInstance().isBleEnable()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BLUETOOTH_ENABLE_NEXT);
            return;
        }
        // The name is saved only when the door is opened right away; onDestroyView clears it.
        SpHandleZutil.saveString(getParentActivity(), SpHandleZutil.bluetoothDoorName, selectedDevice.getName());
        openDoor(selectedDevice.getMac());
    }


    private void showConnectingDialog(Context context) {
        // One dialog is created lazily and reused; its listeners are reset on every call.
        if (null == loadingDialog) {
            loadingDialog = new FeedTypeDialog(context);
        }
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                getActivity().finish();
            }
        });
        loadingDialog.setOnTypeSelectedListener(new FeedTypeDialog.OnTypeSelectedListener() {
            @Override
            public void onSelected(View view) {
                getActivity().finish();
            }
        });
        loadingDialog.show();
    }

    private final BroadcastReceiver bleStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // A missing extra defaults to 0, which matches neither case, so the broadcast
                    // is ignored.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        case BluetoothAdapter.STATE_ON:
                            // 开始搜索
                            BleSingleton.getInstance().reBind();
                            // On STATE_ON the binding is rebuilt and the search restarts; on
                            // STATE_OFF the timer is stopped, which also runs its finish steps,
                            // and the service is unbound.
                            restartSearch();
                            break;
                        case BluetoothAdapter.STATE_OFF:
                            //取消搜索
                            stopCountDown();
                            BleSingleton.getInstance().unBind();
                            break;
                    }
                    break;
            }
        }
    };

    private IntentFilter createStateFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    /** 检测定位开关是否打开 */
    public boolean isLocationEnabled() {
        // KITKAT and later read LOCATION_MODE; a missing setting counts as off. Older versions
        // treat an empty allowed-providers string as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                return Settings.Secure.getInt(getContext().getContentResolver(), Settings.Secure.LOCATION_MODE) != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            String locationProviders = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Kept so repeated checks reuse one dialog instead of stacking new ones.
     */
    AlertDialog locationDialog = null;

    /** 显示定位权限打开对话框 */
    private void showLocationSettingsDialog(final Context context) {
        if (null == locationDialog) {
            // Not cancelable, so the user must choose settings or cancel, and cancel finishes the
            // activity.
            locationDialog = new AlertDialog.Builder(context)
                    .setTitle(context.getString(R.string.prompt))
                    .setMessage(context.getString(R.string.wifi_location_not_open))
                    .setCancelable(false)
                    .setPositiveButton(context.getString(R.string.setting), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            // Launched through the host activity with LOCATION_ENABLE_REQUEST,
                            // whose handling re-runs checkLocationAndScan.
                            getActivity().startActivityForResult(callGPSSettingIntent, LOCATION_ENABLE_REQUEST);
                        }
                    })
                    .setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            getActivity().finish();
                        }
                    })
                    .create();
        }
        if (!locationDialog.isShowing()) {
            locationDialog.show();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground ends the search and releases the BLE binding; startSearch
        // rebuilds it on the next run.
        stopCountDown();
        BleSingleton.getInstance().unBind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, which restartSearch and the timer's onFinish check.
        unbinder.unbind();
        SpHandleZutil.saveString(getParentActivity(), SpHandleZutil.bluetoothDoorName, "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }

    public void startSearch() {

        // Returns silently with Bluetooth off, so the search button stays as it was.
        if (!BleSingleton.getInstance().isBleEnable()) return;
        // 重建扫描设备连接
        BleSingleton.getInstance().reBind();
        // 切换状态
        imageSearching.setVisibility(View.VISIBLE);
        bleOpenSearchLayout.setVisibility(View.GONE);
        if (searchTimer != null) {
            searchTimer.cancel();
            searchTimer = null;
        }
        // 8000 ms with 200 ms ticks calls filterNearbyDevices about 40 times before onFinish.
        searchTimer = new CountDownTimer(8000L, 200) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 搜索设备
                filterNearbyDevices();
            }

            @Override
            public void onFinish() {
                // 停止搜索设备
                BleSingleton.getInstance().stopSearchDevice();
                // fragment 已经被销毁了
                if (destroyed || imageSearching == null) return;
                // 切换状态
                imageSearching.setVisibility(View.INVISIBLE);
                bleOpenSearchLayout.setVisibility(View.VISIBLE);
                // The "nothing found" text is set only if no device matched during the run;
                // otherwise the last list status stays.
                if (adapter != null && adapter.getItems().size() <= 0) {
                    tvStatus.setText(R.string.text_search_null);
                }
            }
        };
        searchTimer.start();
        tvStatus.setText(R.string.text_searching);



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case BLUETOOTH_ENABLE_REQUEST:// 请求蓝牙开启
                // RESULT_OK does nothing here; a restart comes from bleStateReceiver's STATE_ON
                // branch while it is registered.
                if (resultCode != Activity.RESULT_OK) {// 没有打开蓝牙

                    stopCountDown();
                }
                break;
            case BLUETOOTH_ENABLE_NEXT:
                if (resultCode == Activity.RESULT_OK) {// 蓝牙已开启
                    // Opens the device picked before the enable prompt; the door name is not saved
                    // on this path.
                    openDoor(selectedDevice.getMac());
                }
                break;
            case LOCATION_ENABLE_REQUEST:// 用户打开定位权限返回
                // Checks again after the user leaves location settings, so the dialog shows again
                // if location is still off.
                checkLocationAndScan();
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void stopCountDown() {
        if (searchTimer != null) {
            // Cancels the timer and calls onFinish directly so the device search stops and the
            // search button is restored, the same as at the end of a normal 8 s run.
            searchTimer.cancel();
            searchTimer.onFinish();
            searchTimer = null;
        }
    }

}
