/*
 * Lazily created singleton wrapping a Retrofit API for the user home endpoint. fetchUserHome
 * starts from the common parameter map, adds userId, and returns the GET user/uhome call as an
 * Observable of the raw response string; Retrofit sends the request only once it is subscribed.
 */
package cn.lanlarex.businessbase.userhome;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import rx.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class UserHomeService {
    private volatile static UserHomeService instance;
    private UserHomeApi api;

    private UserHomeService() {
        api = RetrofitManager.getInstance().retrofit.create(UserHomeApi.class);
    }

    public static UserHomeService getInstance() {
        if (instance == null) {
            synchronized (UserHomeService.class) {
                if (instance == null) {
                    instance = new UserHomeService();
                }
            }
        }
        return instance;
    }

    public Observable fetchUserHome(String userId) {
        Map<String, String> params = CommonParams.createCommonParams();
        // put replaces any common parameter that is also named userId.
        params.put("userId", userId);
        return api.getUserHome(params);
    }

    interface UserHomeApi {
        @GET("user/uhome")
        Observable<String> getUserHome(@QueryMap Map<String, String> params);
    }
}
