/*
 * Lazily created singleton that builds a Retrofit service once and sends a GET carrying the common
 * request parameters plus a phone number. The response body comes back unparsed as an Rx
 * Observable of String.
 */
package cn.lanlarex.www.ui.qrcode;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.Map;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;
import rx.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * 按手机号请求储物柜授权
 */
@NBSInstrumented
public class LockerAuthManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile LockerAuthManager instance;
    private final LockerAuthService api;

    public static LockerAuthManager getInstance() {
        if (instance == null) {
            synchronized (LockerAuthManager.class) {
                if (instance == null) {
                    instance = new LockerAuthManager();
                }
            }
        }
        return instance;
    }

    private LockerAuthManager() {
        // The Retrofit proxy is created a single time here and reused for every lockerAuth call.
        this.api = RetrofitManager.getInstance().createService(LockerAuthService.class);
    }

    public Observable<String> lockerAuth(String phone) {
        // Starts from the shared parameter map and adds phone, so a phone key already present in
        // it would be overwritten.
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("phone", phone);
        return api.lockerAuth(params);
    }

    interface LockerAuthService {

        @GET("locker/lockerAuth")
        Observable<String> lockerAuth(@QueryMap Map<String, String> params);
    }
}
