/*
 * Lazily created singleton that builds its Retrofit service once. It sends a GET to
 * locker/lockerAuth with the common query parameters plus a phone value, and returns an Rx
 * Observable of the raw string body.
 */
package cn.lanlarex.www.ui.qrcode;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;
import rx.Observable;

public class LockerAuthClient {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static LockerAuthClient instance;
    private LockerAuthApi api;

    private LockerAuthClient() {
        api = RetrofitManager.getInstance().createService(LockerAuthApi.class);
    }

    public static LockerAuthClient getInstance() {
        if (instance == null) {
            synchronized (LockerAuthClient.class) {
                if (instance == null) {
                    instance = new LockerAuthClient();
                }
            }
        }
        return instance;
    }

    public Observable requestLockerAuth(String residentId) {
        Map<String,String> params= CommonParams.createCommonParams();
        // The residentId argument goes out as the phone query parameter and replaces any phone
        // entry that the common params already hold.
        params.put("phone",residentId);
        return api.lockerAuth(params);
    }


    interface LockerAuthApi {

        @GET("locker/lockerAuth")
        Observable<String> lockerAuth(@QueryMap Map<String,String> params);

    }

}
