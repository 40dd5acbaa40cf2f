/*
 * Keeps one app-wide connection to the bound BleService and its RfBleKey, used to scan for door
 * locks, check scanned locks against stored permissions and send open commands. bind() binds only
 * when the Bluetooth adapter is enabled. When the connection arrives, onServiceConnected stores
 * rfBleKey, starts the scan and installs listeners that report open results and collect devices.
 * search() and open() depend on rfBleKey, so before the connection, or after unBind, search
 * returns an empty list and open reports FREE. commitDeviceOpenLog uploads one open-log record and
 * hands it to AppLogUtils if the request fails.
 */
package cn.lanlarex.www.utils.ble;

import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.com.reformer.rfBleService.BleDevContext;
import cn.com.reformer.rfBleService.BleService;
import cn.com.reformer.rfBleService.OnCompletedListener;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.R;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.config.DefaultSettings;
import cn.lanlarex.www.manager.api.CommonApi;
import cn.lanlarex.www.ui.model.BluetoothPermissionsVo;
import cn.lanlarex.www.ui.model.OpenDoorLogVo;
import cn.lanlarex.www.utils.AppLogUtils;
import cn.lanlarex.www.utils.BluetoothPermissionUtil;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.LogUtils;
import cn.lanlarex.www.utils.ToastUtil;

import com.galnenia.urworkzkingutils.utils.AESUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 蓝牙连接管理   BleService.RfBleKey
 * ***********************************************
 */
public class BleSingleton {

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built instance
     * to other threads.
     */
    private static volatile BleSingleton instance;
    /**
     * Null until onServiceConnected runs and null again after unBind; every caller checks it
     * before use.
     */
    private BleService.RfBleKey rfBleKey = null;

    /**
     * Set only when the instance is first created, from the LanlaRexApp instance, and used for
     * binding and toasts.
     */
    private static Context mContext;
    private BleService mService; //蓝牙连接服务
    /**
     * Holds the return value of bindService; unBind does nothing past stopping the scan while it
     * is false.
     */
    private boolean isBindService = false; //是否已有绑定事件

    /**
     * The code sent to the listener when open is called before a key exists.
     */
    private int FREE = 4;

    /**
     * Replaced on each open call; the completion listener forwards results to whichever listener
     * was set last.
     */
    private OpenDoorCallBackListener callBackListener;//回调 蓝牙开门结果
    /**
     * The same list instance is cleared and refilled by each search, so a list returned earlier
     * changes on the next call.
     */
    private ArrayList<BluetoothPermissionsVo> bleResult = new ArrayList<>();
    /**
     * Filled by onNewBleDev with at most one entry per address; emptied by unBind and reBind.
     */
    private ArrayList<BleDevContext> bleDevList = new ArrayList<>();

    private BleSingleton() {
    }

    /**
     * 双重锁定机制 的单例
     *
     * @return
     */
    public static BleSingleton getInstance() {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (BleSingleton.class) {
                if (instance == null) {
                    instance = new BleSingleton();
                    mContext = LanlaRexApp.getInstance();
                }
            }
        }
        return instance;
    }

    /**
     * 开始搜索
     */
    public void startSearchDevice() {
        if (rfBleKey != null) rfBleKey.init(null);
    }

    /**
     * 停止搜索
     */
    public void stopSearchDevice() {
        if (rfBleKey != null) rfBleKey.free();
    }

    /**
     * 绑定蓝牙对象，蓝牙操作
     */
    public void bind() {
        // With no adapter, or with Bluetooth switched off, nothing is bound and isBindService
        // keeps its old value.
        if (!isBleEnable()) {
            return;
        }

        Intent gattServiceIntent = new Intent(mContext, BleService.class);
        // The connection is delivered asynchronously to mServiceConnection, so rfBleKey is still
        // null right after bind returns; BIND_AUTO_CREATE creates the service if it is not
        // running.
        isBindService = mContext.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);

        LogUtils.e("蓝牙--绑定---" + isBindService);
    }

    /**
     * 蓝牙对象解绑
     */
    public void unBind() {
        // The scan is freed before the bound check, so it is freed even when isBindService is
        // false.
        stopSearchDevice();
        if (!isBindService) return;

        mContext.unbindService(mServiceConnection);
        isBindService = false;
        rfBleKey = null;
        bleDevList.clear();
        LogUtils.e("蓝牙--解绑---" + isBindService);
    }

    /**
     * 重新绑定
     */
    public void reBind() {
        // unBind clears the list only when a binding exists, so it is cleared here as well for the
        // unbound case.
        bleDevList.clear();
        unBind();
        bind();
    }

    /**
     * 判断是否绑定
     *
     * @return
     */
    public boolean isBind() {
        return isBindService;
    }

    public BleService.RfBleKey getRfBleKey() {
        return rfBleKey;
    }

    public ArrayList<BleDevContext> getBleDevList() {
        return bleDevList;
    }

    /**
     * 检查蓝牙可用锁
     *
     * @return BluetoothPermissionsVo
     */
    public ArrayList<BluetoothPermissionsVo> search() {
        // Permissions are read fresh on each search; passing them to checkEnter also replaces the
        // list stored in BleMacUtils.
        List<BluetoothPermissionsVo> data = BluetoothPermissionUtil.getData();
        bleResult.clear();
        if (rfBleKey != null) {
            // 获取搜索到的蓝牙设备，校验蓝牙权限
            for (BleDevContext dev : rfBleKey.getDiscoveredDevices()) {
                BluetoothPermissionsVo checkEnter = BleMacUtils.checkEnter(dev.mac, data);
                if (checkEnter != null) {
                    bleResult.add(checkEnter);
                }
            }
        }
        return bleResult;
    }

    /**
     * 蓝牙开门
     *
     * @param mac
     * @param callBackListener
     */
    public void open(String mac, OpenDoorCallBackListener callBackListener) {
        // The listener is stored before the null check, so a later completion goes to this
        // listener. The mac is turned into nine bytes by stringToBytes and sent together with 70
        // and the decoded DefaultSettings.defaultText.
        this.callBackListener = callBackListener;
        if (rfBleKey == null) {
            callBackListener.onCallBack(FREE);
            return;
        }

        //mac 蓝牙地址 应为16进制
        rfBleKey.openDoor(BleMacUtils.stringToBytes(mac), 70, AESUtils.decode(DefaultSettings.defaultText));
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The cast to LocalBinder requires the service to run in this app's process.
            mService = ((BleService.LocalBinder) service).getService();
            rfBleKey = mService.getRfBleKey();

            LogUtils.e("蓝牙--绑定-结果--" + (rfBleKey != null));

            // Scanning begins as soon as the key is available, with no separate call needed.
            startSearchDevice();

            // 开锁回调
            rfBleKey.setOnCompletedListener(new OnCompletedListener() {
                @Override
                public void OnCompleted(byte[] lockId, int tAction, Integer nError) {
                    // Only tAction reaches the caller; lockId and nError are dropped.
                    callBackListener.onCallBack(tAction);
                }
            });

            // 蓝牙设备变化回调
            rfBleKey.setOnBleDevListChangeListener(new BleService.OnBleDevListChangeListener() {
                @Override
                public void onNewBleDev(BleDevContext ble_dev) {
                    LogUtils.e("蓝牙----发现新设备  " + ble_dev.address);
                    try {
                        if (bleDevList == null) bleDevList = new ArrayList<>();
                        // Any earlier entry with the same address is removed before the new one is
                        // appended, so the newest record for an address is last; exceptions are
                        // swallowed.
                        if (!bleDevList.isEmpty()) {
                            for (int i = 0; i < bleDevList.size(); i++) {
                                if (bleDevList.get(i).address.equals(ble_dev.address)) {
                                    bleDevList.remove(i);
                                }
                            }
                        }
                        bleDevList.add(ble_dev);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onUpdateBleDev(BleDevContext ble_dev) {
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only mService is cleared; rfBleKey and isBindService keep their values until unBind.
            mService = null;
        }
    };

    public boolean isBleEnable() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A toast is shown only when the device has no adapter; an adapter that is switched off
        // returns false with no message.
        if (bluetoothAdapter == null) {
            //android不支持蓝牙
            ToastUtil.show(mContext, R.string.result_not_support);
            return false;
        } else {
            //获取蓝牙信号是否开启
            return bluetoothAdapter.isEnabled();
        }
    }


    /**
     * 上传蓝牙门禁打开日志
     *
     * @param vo
     */
    public void commitDeviceOpenLog(final OpenDoorLogVo vo) {
        // The single record is wrapped in a list and sent as JSON under "logs", next to the common
        // request parameters.
        List<OpenDoorLogVo> arrayList = new ArrayList();
        arrayList.add(vo);
        CommonApi commonApi = RetrofitManager.getInstance().retrofit.create(CommonApi.class);
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("logs", GsonUtils.getGson().toJson(arrayList));
        // The request runs on the io scheduler with callbacks on the main thread; success and its
        // response body are ignored.
        commonApi
                .addDeviceOpenLog(params)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onError(Throwable throwable) {
                        AppLogUtils.addDeviceOpenLog(vo);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object bleResult) {
                    }
                });
    }


}
