/*
 * Wraps the CommonApi Retrofit service in a lazily created singleton and keeps the app's local
 * bluetooth door state in SPUtils storage. Network methods start from
 * CommonParams.createCommonParams(), add their own query keys and return the service's
 * rx.Observable without subscribing, so the caller picks threads and subscribes. loadAdvert is the
 * one exception: it subscribes itself, runs on the io scheduler and delivers on the main thread.
 * Local methods store a BluetoothVo, a list of permission entries kept unique by MAC, and two log
 * lists (door and cupboard) as JSON strings under separate keys. Each add method reads the whole
 * stored list, changes it and writes it all back, while the upload methods send such a list as one
 * JSON query parameter.
 */
package cn.lanlarex.www.manager.api;

import android.os.Handler;
import android.os.Message;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.LanlaRexApp;
import cn.lanlarex.www.manager.advert.AdvertVo;
import cn.lanlarex.www.ui.model.BluetoothPermissionsVo;
import cn.lanlarex.www.ui.model.BluetoothVo;
import cn.lanlarex.www.ui.model.OpenDoorLogVo;
import cn.lanlarex.www.utils.GsonUtils;
import cn.lanlarex.www.utils.SPUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Map;

public class HomeManager {
    /**
     * Filled by getInstance on the first call and returned unchanged after that.
     */
    public static HomeManager instance;
    private String TAG = "HomeManager";
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };


    /**
     * Retrofit proxy built once in the constructor; every network method in this class goes
     * through it.
     */
    private CommonApi service;

    /** Host of the update page (getAndroidUpdatePage); the written host by default, set for other servers. */
    public static String updateHost = "http://update.oss.example/";

    //单例
    private HomeManager() {
        // Taken from the shared RetrofitManager instance, so relative request paths resolve
        // against that instance's base URL.
        service = RetrofitManager.getInstance().retrofit.create(CommonApi.class);
    }

    /**
     * Creates the manager the first time it is called and answers the same object on later calls.
     */
    public static HomeManager getInstance() {
        if (instance == null) {
            instance = new HomeManager();
        }
        return instance;
    }

    /**
     * Only method here that subscribes itself; it parses the body into an AdvertVo on the main
     * thread. onError is empty, so a failed request never reaches the callback.
     */
    @Deprecated
    public void loadAdvert(final ResponseCallback resultCallback) {
        service.getAdvertHtml(CommonParams.createCommonParams()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // The raw Subscriber receives Object, so the body is cast to String before Gson
                // parses it.
                parseResponse((String) o);
            }

            public void parseResponse(String o) {
                AdvertVo advertVo = new Gson().fromJson(o, AdvertVo.class);
                // The JSON is parsed even when no callback was given; a null callback just drops
                // the result.
                if (resultCallback == null) {
                    return;
                }
                resultCallback.onResponse(advertVo);
            }
        });
    }

    public rx.Observable queryActivity(String activityId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("activityId", activityId);
        return service.isCanEntrance(params);
    }

    /**
     * Query keys differ from the argument names: doorMac is sent as doorCodeId and rfidCode as
     * doorInOut. Keep this mapping in step with the server keys.
     */
    public rx.Observable openDoor(String doorMac, String rfidCode, String projectId) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("doorCodeId", doorMac);
        params.put("doorInOut", rfidCode);
        params.put("projectId", projectId);
        return service.openDoorByApp(params);
    }

    public rx.Observable openDoorByQrcode(String mobile, String qrcode) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("mobile", mobile);
        params.put("qrcode", qrcode);
        // openType is always sent as the string "3" on this scan path.
        params.put("openType", String.valueOf(3));
        return service.openDoorByScan(params);
    }

    /**
     * Overload that takes the non-bluetooth endpoint, the same as passing isBle false.
     */
    public rx.Observable getOfflinePermissions(String uid, int sIndex, int limit) {
        return getOfflinePermissions(uid, sIndex, limit, false);
    }

    /**
     * sIndex and limit go out as decimal strings, for example 20 and 10 give sIndex=20 and
     * limit=10. isBle then picks getBlePermissions over getOfflinePermissions, and both get the
     * same parameters.
     */
    public rx.Observable getOfflinePermissions(String uid, int sIndex, int limit, boolean isBle) {
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("uid", uid);
        params.put("sIndex", String.valueOf(sIndex));
        params.put("limit", String.valueOf(limit));
        return isBle ? service.getBlePermissions(params) : service.getOfflinePermissions(params);
    }

    public rx.Observable getUserWorkstage() {
        Map<String, String> params = CommonParams.createCommonParams();
        return service.getUserWorkstage(params);
    }

    /**
     * The whole list travels as one JSON string in the logs parameter, built by the shared
     * GsonUtils instance; an empty list is sent as "[]".
     */
    public rx.Observable uploadOpenLogs(ArrayList<OpenDoorLogVo> logs) {
        Map<String, String> params = CommonParams.createCommonParams();
        String logsContent = GsonUtils.getGson().toJson(logs);
        params.put("logs", logsContent);
        return service.addDeviceOpenLog(params);
    }

    /**
     * Same encoding as uploadOpenLogs, sent to addLockerOpenLog.
     */
    public rx.Observable uploadCupboardLogs(ArrayList<OpenDoorLogVo> logs) {
        Map<String, String> params = CommonParams.createCommonParams();
        String logsContent = GsonUtils.getGson().toJson(logs);
        params.put("logs", logsContent);
        return service.addLockerOpenLog(params);
    }

    /**
     * The address is built at call time, so a change to updateHost affects the next call.
     * updateHost needs its trailing slash, as the default has, because android.html is appended
     * directly.
     */
    public rx.Observable getAndroidUpdatePage() {
        Map<String, String> params = CommonParams.createCommonParams();
        return service.getAndroidUpdatePage(updateHost + "android.html", params);
    }

    /**
     * Like getQuotationVersionNo, getOpenScreenList and getMiniPrograms, isCache only picks which
     * of two service methods gets the same common parameters; nothing is cached in this class.
     */
    public rx.Observable getThirdShareWebsites(boolean isCache) {
        Map<String, String> params = CommonParams.createCommonParams();
        return isCache ? service.getThirdShareWebsiteEntries(params) : service.getThirdShareWebsites(params);
    }

    public rx.Observable getAppQuotations() {
        return service.getAppQuotations(CommonParams.createCommonParams());
    }

    public rx.Observable getQuotationVersionNo(boolean isCache) {
        Map<String, String> params = CommonParams.createCommonParams();
        return isCache ? service.getQuotationVersionInfo(params) : service.getQuotationVersionNo(params);
    }

    public rx.Observable getOpenScreenList(boolean isCache) {
        Map<String, String> params = CommonParams.createCommonParams();
        return isCache ? service.getOpenScreenAdverts(params) : service.getOpenScreenList(params);
    }

    /**
     * Shortcut for getMiniPrograms(false).
     */
    public rx.Observable getMiniPrograms() {
        return getMiniPrograms(false);
    }


    public rx.Observable getMiniPrograms(boolean isCache) {
        Map<String, String> params = CommonParams.createCommonParams();
        return isCache ? service.getMiniProgramEntries(params) : service.getMiniPrograms(params);
    }

    public rx.Observable getAllLocationsMap() {
        Map<String, String> params = CommonParams.createCommonParams();
        return service.getAllLocationsMap(params);
    }

    public rx.Observable getRecommendBanners() {
        return service.getRecommendBanners(CommonParams.createCommonParams());
    }


    /**
     * Any exception while reading or parsing is swallowed, so the method answers null in that case
     * and also when the stored text parses to nothing.
     */
    public BluetoothVo loadBluetooth() {
        BluetoothVo vo = null;
        try {
            // Every stored value in this class shares the first name argument USER_BLUETOOTH and
            // differs by the second: USER_BLUETOOTH here, USER_BLUETOOTH_OPENED for permissions,
            // and USER_BLUETOOTH_LOG and USER_BLUETOOTH_CUPBOARD_LOG for the logs.
            String content = (String) SPUtils.get(LanlaRexApp.getInstance().getApplication(), "USER_BLUETOOTH", "USER_BLUETOOTH", "");
            vo = GsonUtils.getGson().fromJson(content, BluetoothVo.class);
        } catch (Exception e) {
        }
        return vo;
    }

    /**
     * Writes only when nothing usable is stored or when the new value is not equal to the stored
     * one, which saves a write for an unchanged value. A null argument leaves the store as it is,
     * and serialisation or write errors are ignored.
     */
    public void saveBluetooth(BluetoothVo bluetoothVo) {
        if (bluetoothVo == null) {
            return;
        }
        BluetoothVo vo = loadBluetooth();
        if (vo != null) {
            if (!vo.equals(bluetoothVo)) {
                try {
                    String content = GsonUtils.getGson().toJson(bluetoothVo);
                    SPUtils.put(LanlaRexApp.getInstance().getApplication(), "USER_BLUETOOTH", "USER_BLUETOOTH", content);
                } catch (Exception e) {
                }
            }
        } else {
            try {
                String content = GsonUtils.getGson().toJson(bluetoothVo);
                SPUtils.put(LanlaRexApp.getInstance().getApplication(), "USER_BLUETOOTH", "USER_BLUETOOTH", content);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Duplicate test for addPermission: true as soon as any entry's MAC string equals vo's; a null
     * or empty list gives false.
     */
    private boolean containsMac(ArrayList<BluetoothPermissionsVo> data, BluetoothPermissionsVo vo) {
        if (data == null || data.isEmpty()) {
            return false;
        }
        for (BluetoothPermissionsVo permissionsVo : data) {
            if (permissionsVo.getMac().equals(vo.getMac())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds vo only if no stored entry has the same MAC, then rewrites the whole list. Exceptions
     * from loading or writing reach the caller, because this method catches nothing.
     */
    public void addPermission(BluetoothPermissionsVo vo) {
        if (vo == null) {
            return;
        }
        ArrayList<BluetoothPermissionsVo> permissions = loadPermissions();
        // loadPermissions can answer null, so a new list is started here.
        if (permissions == null) {
            permissions = new ArrayList<>();
        }
        if (containsMac(permissions, vo)) {
            return;
        }
        permissions.add(vo);
        SPUtils.put(LanlaRexApp.getInstance().getApplication(), "USER_BLUETOOTH", "USER_BLUETOOTH_OPENED", GsonUtils.getGson().toJson(permissions));
    }

    public ArrayList<BluetoothPermissionsVo> loadPermissions() {
        String content = (String) SPUtils.get(LanlaRexApp.getInstance().getApplication(), "USER_BLUETOOTH", "USER_BLUETOOTH_OPENED", "");
        //反序列化得到蓝牙门禁权限列表
        return GsonUtils.getGson().fromJson(content, new TypeToken<ArrayList<BluetoothPermissionsVo>>() {
        }.getType());
    }

    /**
     * Replaces the whole stored door log list with logs; serialisation or write errors are
     * ignored.
     */
    public void saveOpenLogs(ArrayList<OpenDoorLogVo> logs) {
        try {
            SPUtils.put(LanlaRexApp.getInstance().getApplication(), "USER_BLUETOOTH", "USER_BLUETOOTH_LOG", GsonUtils.getGson().toJson(logs));
        } catch (Exception e) {
        }
    }

    public void saveCupboardLogs(ArrayList<OpenDoorLogVo> logs) {
        try {
            SPUtils.put(LanlaRexApp.getInstance().getApplication(), "USER_BLUETOOTH", "USER_BLUETOOTH_CUPBOARD_LOG", GsonUtils.getGson().toJson(logs));
        } catch (Exception e) {
        }
    }

    /**
     * Read, append, write back: with two logs stored, the list written back holds three, with the
     * new one last. loadOpenLogs never answers null, so add always has a list.
     */
    public void addOpenLog(OpenDoorLogVo vo) {
        ArrayList<OpenDoorLogVo> openDoorLogVos = loadOpenLogs();
        openDoorLogVos.add(vo);
        saveOpenLogs(openDoorLogVos);
    }

    public void addCupboardLog(OpenDoorLogVo vo) {
        ArrayList<OpenDoorLogVo> openDoorLogVos = loadCupboardLogs();
        openDoorLogVos.add(vo);
        saveCupboardLogs(openDoorLogVos);
    }

    /**
     * Removes the key itself rather than writing an empty list.
     */
    public void clearOpenLogs() {
        SPUtils.remove(LanlaRexApp.getInstance().getApplication(), "USER_BLUETOOTH", "USER_BLUETOOTH_LOG");
    }

    public void clearCupboardLogs() {
        SPUtils.remove(LanlaRexApp.getInstance().getApplication(), "USER_BLUETOOTH", "USER_BLUETOOTH_CUPBOARD_LOG");
    }

    /**
     * Never answers null: a null parse result and any exception both give a new empty list, so
     * callers can append right away.
     */
    public ArrayList<OpenDoorLogVo> loadOpenLogs() {
        try {
            String openLogs = (String) SPUtils.get(LanlaRexApp.getInstance().getApplication(), "USER_BLUETOOTH", "USER_BLUETOOTH_LOG", "");
            ArrayList<OpenDoorLogVo> data = GsonUtils.getGson().fromJson(openLogs, new TypeToken<ArrayList<OpenDoorLogVo>>() {
            }.getType());
            return data == null ? new ArrayList<OpenDoorLogVo>() : data;
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }


    /**
     * Same contract as loadOpenLogs, for the cupboard log key.
     */
    public ArrayList<OpenDoorLogVo> loadCupboardLogs() {
        try {
            String logs = (String) SPUtils.get(LanlaRexApp.getInstance().getApplication(), "USER_BLUETOOTH", "USER_BLUETOOTH_CUPBOARD_LOG", "");
            ArrayList<OpenDoorLogVo> data = GsonUtils.getGson().fromJson(logs, new TypeToken<ArrayList<OpenDoorLogVo>>() {
            }.getType());
            return data == null ? new ArrayList<OpenDoorLogVo>() : data;
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }
}
