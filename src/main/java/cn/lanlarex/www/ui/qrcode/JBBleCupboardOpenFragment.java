/*
 * Lists the Bluetooth cupboards the user may open, narrows that list to devices the BLE service
 * currently discovers, and sends the open command when a row is tapped. Binding BleService yields
 * the key object; on connection it is initialised, this fragment is registered for results, and a
 * TickThread starts whose ticks re-run scanDoors on the UI thread. onStart fetches and caches the
 * permission list, then checks the Bluetooth adapter before scanning. The open result shows a
 * dialog and uploads a log carrying the device code saved at tap time.
 */
package cn.lanlarex.www.ui.qrcode;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.com.reformer.rfBleService.BleDevContext;
import cn.com.reformer.rfBleService.BleService;
import cn.com.reformer.rfBleService.OnCompletedListener;
import cn.lanlarex.businessbase.base.BaseFragment;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.router.PermissionHelper;
import cn.lanlarex.businessbase.router.UrlRouter;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.bean.ErrorBean;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.manager.api.HomeManager;
import cn.lanlarex.www.ui.model.OpenDoorLogVo;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.SPUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.brarevio.video.util.TickThread;
import com.google.gson.reflect.TypeToken;
import com.galnenia.urworkzkingutils.utils.AESUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The fragment is the click listener for the search button, the item listener for list rows, and
 * the completion listener that receives open results from the BLE key.
 */
public class JBBleCupboardOpenFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnCompletedListener {

    @BindView(R.id.ble_open_click_door)
    TextView mBleOpenClickDoor;
    @BindView(R.id.ble_open_rv)
    RecyclerView mBleOpenRv;
    /**
     * Device code of the last door an open was sent to. saveOpenLog reads it when the asynchronous
     * result arrives, so it always refers to the most recent tap.
     */
    private String currentDeviceCode;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is made on the application context, and onDestroy unbinds from the same
        // context with the same connection.
        Intent intent = new Intent(getParentActivity().getApplicationContext(), BleService.class);
        getParentActivity().getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Null until onServiceConnected runs; scanDoors and the Bluetooth receiver check it before
     * use.
     */
    private BleService.RfBleKey rfBleKey = null;
    /**
     * Set in onStart; its mobile number goes with each open command and each open log.
     */
    private UserVo user;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = initView(inflater, container, R.layout.jb_fragment_ble_open_cupboard);
        ButterKnife.bind(this, view);
        return view;
    }

    private BleOpenCupboardListAdapter adapter;
    /**
     * Full, unfiltered server list. findPermissionsByMac matches scans against it, and
     * showPermissions displays it whole.
     */
    private List<BluetoothCupboardPermissionsVo> permissions;

    @Override
    public void onFirstCreate() {
        // initLayout creates the adapter that showPermissions and refreshDoorList rely on.
        requestLocationPermission();
        initLayout();
    }

    private void requestLocationPermission() {
        PermissionHelper.getInstance().requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionResult(int requestCode, String[] permission, int[] grantrResult) {
                LogUtils.e("permissionResult");
                // Only the first result is checked, which is the coarse location entry of the
                // requested pair. A grant binds the service a second time.
                if (grantrResult.length > 0 && grantrResult[0] == PackageManager.PERMISSION_GRANTED) {
                    // This flag lets onHiddenChanged skip asking again.
                    serviceBound = true;
                    Intent intent = new Intent(getParentActivity().getApplicationContext(), BleService.class);
                    getParentActivity().getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                } else {
                    ToastUtil.show(getContext(),"请打开定位权限");
                }
            }
        });

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // While location access has not been granted in this fragment, showing it asks again.
            // Afterwards it rescans at once instead of waiting for the next tick.
            if (!serviceBound) {
                requestLocationPermission();
            } else {
                scanDoors();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so Bluetooth state changes are only received
        // while the fragment is started.
        getParentActivity().registerReceiver(bluetoothReceiver, createBluetoothFilter());

        user = UserVo.get(getActivity());
        // With no stored user, a fresh UserVo carrying only the saved mobile number is used (an
        // empty string by default), so user is never null after onStart.
        if (user == null) {
            String phone = (String) SPUtils.get(getActivity(), "USER_INFO", "USER_INFO_MOBILE", "");
            user = new UserVo();
            user.setMobile(phone);
        }
        // Refreshes the permission list on each start, which then leads to the Bluetooth check and
        // a scan.
        fetchPermissions();
    }

    @Override
    public void onStop() {
        super.onStop();
        getParentActivity().unregisterReceiver(bluetoothReceiver);
    }

    @Override
    public void initLayout() {
        adapter = new BleOpenCupboardListAdapter();
        adapter.setItemClickListener(this);
        mBleOpenRv.setLayoutManager(new LinearLayoutManager(getParentActivity(), LinearLayoutManager.VERTICAL, false));
        mBleOpenRv.setAdapter(adapter);
        getView().findViewById(R.id.ble_open_search).setOnClickListener(this);

    }

    private void fetchPermissions() {
        requestPermissionList();
    }


    private void requestPermissionList() {
        // The phone number is read from preferences, not from user, so the request uses the stored
        // mobile even when UserVo.get returned a user.
        String phone = (String) SPUtils.get(getActivity(), "USER_INFO", "USER_INFO_MOBILE", "");

        // The TypeToken makes sendRequest parse the body as a list of permission records, which
        // Gson builds as an ArrayList, so onResponse can cast it.
        getParentActivity().sendRequest(LockerAuthClient.getInstance().requestLockerAuth(phone), new TypeToken<List<BluetoothCupboardPermissionsVo>>() {
        }.getType(), false, new ResponseCallback() {
            @Override
            public void onResponse(Object response) {
                handlePermissions((ArrayList) response);
            }

            @Override
            public boolean onErrorr(ErrorBean errorBean) {
                // A failed request still goes on to the Bluetooth check and leaves permissions as
                // it was. On a first load that is null, so scanDoors then shows the no-cupboard
                // text.
                ensureBluetoothEnabled();
                return true;
            }

            public void handlePermissions(ArrayList<BluetoothCupboardPermissionsVo> result) {
                // Caches the server list before it becomes the live list. A null result skips the
                // cache and sets permissions to null.
                savePermissions(result);
                permissions = result == null ? null : result;
                ensureBluetoothEnabled();
            }
        });
    }

    public void savePermissions(ArrayList<BluetoothCupboardPermissionsVo> result) {
        if (result == null) {
            return;
        }
        ArrayList<BluetoothCupboardPermissionsVo> preResult = loadPermissions();
        // Writes only when nothing is cached or the cached list differs. List equality uses the
        // records' equals, which compares deviceCode2 alone, so a list with the same codes in the
        // same order counts as unchanged even if other fields differ.
        if (preResult != null && !preResult.equals(result) || preResult == null) {
            try {
                // Stored as Gson JSON under the USER_BLUETOOTH file and key; any exception while
                // writing is swallowed.
                SPUtils.put(LanlaRexApp.getInstance().getApplication(), "USER_BLUETOOTH", "USER_BLUETOOTH", GsonUtils.getGson().toJson(result));
            } catch (Exception e) {

            }
        }

    }

    public ArrayList<BluetoothCupboardPermissionsVo> loadPermissions() {
        {
            ArrayList<BluetoothCupboardPermissionsVo> result = null;
            try {
                // With the empty default Gson returns null, so the method returns null both when
                // nothing is cached and when the JSON cannot be parsed.
                String json = (String) SPUtils.get(LanlaRexApp.getInstance().getApplication(), "USER_BLUETOOTH", "USER_BLUETOOTH", "");
                result = GsonUtils.getGson().fromJson(json, new TypeToken<List<BluetoothCupboardPermissionsVo>>() {
                }.getType());
            } catch (Exception e) {
            }
            return result;
        }
    }


    private void ensureBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtil.show(getParentActivity(), R.string.result_not_support);
            return;
        }
        // With Bluetooth off, the unfiltered list is shown and the system enable-Bluetooth request
        // starts. No scan runs here; the receiver's STATE_ON branch refreshes the list once
        // Bluetooth is on.
        if (!adapter.isEnabled()) {
            showPermissions();
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        } else {
            scanDoors();
        }
    }

    private void scanDoors() {
        // Shows the no-cupboard text when the service is not yet connected or there is nothing to
        // match against, such as after a failed first fetch.
        if (rfBleKey == null || (permissions == null || permissions.isEmpty())) {
            mBleOpenClickDoor.setText(R.string.scan_ble_no_door_cupboard);
            mBleOpenClickDoor.setVisibility(View.VISIBLE);
            return;
        }
        // Works on a copy of the key's discovered devices.
        refreshDoorList(new ArrayList<BleDevContext>(rfBleKey.getDiscoveredDevices()));
    }

    private void showPermissions() {
        adapter.setPermissions(permissions);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the list of currently valid permissions for the discovered devices, and swaps it into
     * the adapter only when it differs from what is shown.
     */
    private void refreshDoorList(ArrayList<BleDevContext> devices) {


        List<BluetoothCupboardPermissionsVo> scannedPermissions = new ArrayList<>();
        boolean updateList = false;
        for (int i = 0; i < devices.size(); i++) {
            BleDevContext context = devices.get(i);
            List<BluetoothCupboardPermissionsVo> found = findPermissionsByMac(context.mac);
            // findPermissionsByMac returns null only when there are no permissions at all, so the
            // whole result becomes null rather than partial. An empty list just means that device
            // had no matching rule in its time window.
            if (found == null) {
                scannedPermissions = null;
                break;
            }
            scannedPermissions.addAll(found);
        }


        // The list is replaced when the sizes differ or any shown item is absent from the new
        // scan, compared by deviceCode2. Example: shown A,B and scanned A,C both have size 2, but
        // B is missing, so the adapter gets A,C.
        if (scannedPermissions == null || scannedPermissions.size() != adapter.getItemCount()) {
            updateList = true;
        } else {
            Iterator<BluetoothCupboardPermissionsVo> iterator = adapter.getPermissions().iterator();
            while (iterator.hasNext()) {
                BluetoothCupboardPermissionsVo permission = iterator.next();
                if (scannedPermissions.indexOf(permission) == -1) {
                    updateList = true;
                    break;
                }
            }
        }

        if (updateList) {
            adapter.setPermissions(scannedPermissions);
            adapter.notifyDataSetChanged();
        }
        // The hint text is shown whenever nothing matched, and hidden otherwise.
        if (scannedPermissions == null || scannedPermissions.isEmpty()) {
            mBleOpenClickDoor.setText(R.string.scan_ble_no_door);
            mBleOpenClickDoor.setVisibility(View.VISIBLE);
        } else {
            mBleOpenClickDoor.setText("");
            mBleOpenClickDoor.setVisibility(View.GONE);

        }

    }


    /**
     * Returns every permission whose deviceCode2 equals the hex code of mac, ignoring case, and
     * whose window contains the current time. One device can yield several rules.
     */
    private List<BluetoothCupboardPermissionsVo> findPermissionsByMac(byte[] mac) {
        if (this.permissions == null || this.permissions.isEmpty()) {
            return null;
        }

        List<BluetoothCupboardPermissionsVo> result = new ArrayList<>();
        String deviceCode = bytesToDeviceCode(mac);
        for (BluetoothCupboardPermissionsVo it : this.permissions) {
            // The scanned code is already upper-case, so only the stored code needs upper-casing.
            if (!deviceCode.equals(it.getDeviceCode2().toUpperCase())) {
                continue;
            }
            // String.valueOf of a long has no dashes, so the date pattern fails and
            // parseTimeMillis returns the number itself. The window is therefore compared in epoch
            // milliseconds.
            long startDateTime = parseTimeMillis(String.valueOf(it.getStartDate()));
            long endDateTime = parseTimeMillis(String.valueOf(it.getStopDate()));
            long currentTime = System.currentTimeMillis();
            // Both bounds are inclusive. A rule with start 1000 and stop 2000 matches at 1000 and
            // at 2000, and is skipped at 2500.
            if (currentTime > endDateTime || currentTime < startDateTime)
                continue;
            result.add(it);

        }
        return result;
    }

    /**
     * Reads exactly the first nine bytes, so mac needs at least nine, and yields an 18-character
     * upper-case code, the length hexToBytes accepts. Integer.toHexString sign-extends a negative
     * byte to eight digits and padLeft keeps the last two: -1 gives ffffffff, then FF; 5 gives 5,
     * then 05.
     */
    private String bytesToDeviceCode(byte[] data) {
        return (
                new StringBuffer()
                        .append(padLeft(Integer.toHexString(data[0]), 2))
                        .append(padLeft(Integer.toHexString(data[1]), 2))
                        .append(padLeft(Integer.toHexString(data[2]), 2))
                        .append(padLeft(Integer.toHexString(data[3]), 2))
                        .append(padLeft(Integer.toHexString(data[4]), 2))
                        .append(padLeft(Integer.toHexString(data[5]), 2))
                        .append(padLeft(Integer.toHexString(data[6]), 2))
                        .append(padLeft(Integer.toHexString(data[7]), 2))
                        .append(padLeft(Integer.toHexString(data[8]), 2))
                        .toString().toUpperCase());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Turns Bluetooth on directly if it is off and carries on; only a missing adapter stops
        // the open.
        if (!ensureBluetoothAdapter()) {
            return;
        }
        ToastUtil.show(getParentActivity(), R.string.result_opening);
        // Uses the row's deviceCode2 and floor from whichever list the adapter last received,
        // either the filtered scan list or the full list.
        openDoor(adapter.getPermission(position).getDeviceCode2(), adapter.getPermission(position).getFloor());

    }

    private void openDoor(String scanedMacCode, String floor) {
        currentDeviceCode = scanedMacCode;

        // hexToBytes needs an 18-character code and returns null for any other length. floor must
        // be a decimal integer, or Integer.valueOf throws NumberFormatException. The key is
        // decoded from SecretKeys on every open.
        rfBleKey.ctrlTK(hexToBytes(scanedMacCode), user.getMobile(), AESUtils.decode(SecretKeys.getSecretKey()), Integer.valueOf(floor));
    }

    @Override
    public void onClick(View v) {
        // The search button reruns the Bluetooth check, which rescans when Bluetooth is on.
        ensureBluetoothEnabled();
    }


    /**
     * Unlike ensureBluetoothEnabled, this calls enable() instead of asking the user. It returns
     * true even though enabling is asynchronous and the adapter may still be turning on.
     */
    private boolean ensureBluetoothAdapter() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            ToastUtil.show(getParentActivity(), R.string.result_not_support);
            return false;
        }
        if (!adapter.isEnabled()) {
            adapter.enable();
        }
        return true;
    }


    //////////////////////////////蓝牙接口相关////////////////////////
    public static String padLeft(String str, int length) {
        // First keeps only the last two characters, whatever length asks for, so sign-extended hex
        // such as ffffff9a becomes 9a.
        if (str.length() > 2) {
            str = str.substring(str.length() - 2);
        }
        // Pads with zeros taken from a 16-zero string, so only lengths from 0 to 16 pad. Example:
        // 5 with length 2 becomes 05.
        if (length > str.length() && length <= 16 && length >= 0) {
            str = "0000000000000000".substring(0, length - str.length()) + str;
        }
        return str;
    }

    public void showResultDialog(String message, int resultCode) {
        AlertDialog.Builder d = new AlertDialog.Builder(getParentActivity()).setTitle(getString(R.string.prompt))
                .setMessage(message);

        DialogInterface.OnClickListener listener = null;
        // Only result code 0 gets a listener, which opens the home page route. For other codes the
        // confirm button just closes the dialog.
        switch (resultCode) {
            case 0: {
                listener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UrlRouter.getInstance().openUri(getParentActivity(), UrlRouter.getInstance().getScheme() + "homePage");
                    }
                };
                break;
            }

        }
        d.setPositiveButton(getString(R.string.confirm), listener).show();
    }



    /**
     * 将16进制字符串转换成byte数组信息
     */
    public static byte[] hexToBytes(String buf) {
        if (buf.length() != 18) {
            return null;
        }
        byte[] targets = new byte[buf.length() / 2];
        for (int i = 0; i < targets.length; i++) {
            String bs = buf.substring(i * 2, i * 2 + 2);

            // Pairs above 127 become negative bytes by subtracting 256, because Byte.valueOf
            // rejects them. FF is 255 and gives -1; 7F stays 127.
            if (Integer.valueOf(bs, 16) > 127) {
                targets[i] =
                        (byte) (Integer.valueOf(bs, 16) - 255 - 1);
            } else {
                targets[i] = Byte.valueOf(bs, 16);

            }
        }
        return targets;
    }

    @Override
    public void OnCompleted(final byte[] data, final int status, Integer resultId) {
        // Handling is posted to the UI thread because it shows dialogs. Nothing happens once the
        // fragment has no parent activity.
        if (getParentActivity() == null) {
            return;
        }
        getParentActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Status 0 is logged with openStatus 0. Statuses 1 to 3 are logged with openStatus
                // 1 and the status appended to the message, for example message(2). Any other
                // status is neither shown nor logged. The 4 passed each time is the openType.
                switch (status) {
                    case 0: {
                        showResultDialog(getString(R.string.open_the_door_message), 0);
                        saveOpenLog(user.getMobile(), 4, 0, appendErrorCode(getString(R.string.open_the_door_message), 0));
                        break;
                    }
                    case 1:
                        saveOpenLog(user.getMobile(), 4, 1, appendErrorCode(getString(R.string.result_password_error), 1));
                        showResultDialog(getString(R.string.result_password_error), 1);

                        break;
                    case 2:
                        saveOpenLog(user.getMobile(), 4, 1, appendErrorCode(getString(R.string.result_bluetooth_break), 2));
                        showResultDialog(getString(R.string.result_bluetooth_break), 2);
                        break;
                    case 3:
                        saveOpenLog(user.getMobile(), 4, 1, appendErrorCode(getString(R.string.result_timeout), 3));
                        showResultDialog(getString(R.string.result_timeout), 3);
                        break;
                }
            }
        });


    }

    private String appendErrorCode(String src, int erorCode) {
        // Example: message X with code 3 gives X(3).
        return TextUtils.concat(src, "(", String.valueOf(erorCode), ")").toString();
    }

    /**
     * Set only when location access is granted; onHiddenChanged uses it to choose between asking
     * again and scanning.
     */
    private boolean serviceBound;
    /**
     * Each tick posts scanDoors to the UI thread. It is skipped when the activity is gone or
     * finishing, or the fragment is no longer added, so the list keeps following what the BLE
     * service discovers.
     */
    private TickThread.TickListener timerListener = new TickThread.TickListener() {
        @Override
        public void onTick(TickThread thread) {
            if (getParentActivity() == null || getParentActivity().isFinishing()) {
                return;
            }
            getParentActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isAdded())
                        scanDoors();
                }
            });
        }
    };
    private TickThread timer = null;
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            bleService = ((BleService.LocalBinder) service).getService();
            rfBleKey = bleService.getRfBleKey();
            // The key is initialised and this fragment registered for results before the timer
            // starts, so the first tick's scan sees a ready key.
            rfBleKey.init(null);
            rfBleKey.setOnCompletedListener(JBBleCupboardOpenFragment.this);
            // A new TickThread is created on each connection; onDestroy stops the one held here
            // through setRunning(false).
            timer = new TickThread(200L, timerListener);
            timer.start();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            bleService = null;
        }
    };

    private BleService bleService;

    /**
     * The key is freed and the timer stopped before unbinding; the binding made in onCreate is
     * always released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (rfBleKey != null) {
            rfBleKey.free();
        }


        if (timer != null) {
            timer.setRunning(false);
        }
        if (serviceConnection != null) {
            getParentActivity().getApplicationContext().unbindService(serviceConnection);
        }
    }

    /**
     * Records the device from currentDeviceCode, the current time and the status, then hands the
     * log to HomeManager.addCupboardLog.
     */
    private void saveOpenLog(String mobile, int openType, int openStatus, String openResult) {
        OpenDoorLogVo log = new OpenDoorLogVo();
        log.setMobile(mobile);
        log.setDeviceCode(currentDeviceCode);
        log.setOpenTimeLong(System.currentTimeMillis());
        log.setOpenStatus(openStatus);
        log.setOpenType(openType);
        log.setOpenResult(openResult);
        HomeManager.getInstance().addCupboardLog(log);

    }

    private BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    switch (state) {
                        // When Bluetooth comes on, the list is refreshed from the key's discovered
                        // devices. If the service has not connected yet, nothing happens.
                        case BluetoothAdapter.STATE_ON:
                            if (rfBleKey != null) {
                                refreshDoorList(rfBleKey.getDiscoveredDevices());
                            }
                            break;
                        // When Bluetooth goes off, the full unfiltered list is shown again.
                        case BluetoothAdapter.STATE_OFF:
                            showPermissions();
                            break;
                    }
                    break;
            }
        }
    };

    private IntentFilter createBluetoothFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    /**
     * Accepts either a yyyy-MM-dd HH:mm:ss string, read in the default time zone, or a plain
     * number of milliseconds. Anything else returns 0.
     */
    public static long parseTimeMillis(String creTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(creTime);
            return date.getTime();
        } catch (ParseException e) {
        }

        try {
            return Long.valueOf(creTime);
        } catch (Exception ex) {

        }
        return 0;
    }
}
