package cn.lanlarex.www.ui.medal;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import rx.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class MedalApi {

    /**
     * Double-checked locking: volatile makes a thread that skips the lock see a fully built
     * instance, never a half-constructed one.
     */
    private static volatile MedalApi instance;
    /**
     * The service proxy is created once, from the shared Retrofit instance, when the singleton is
     * first built.
     */
    private MedalService service = RetrofitManager.getInstance().retrofit.create(MedalService.class);


    private MedalApi() {}

    public static MedalApi getInstance() {
        if (instance == null) {
            synchronized (MedalApi.class) {
                if (instance == null) {
                    instance = new MedalApi();
                }
            }
        }
        return instance;
    }

    public Observable fetchMedals() {
        // Every medal request sends the same common query parameters.
        Map<String, String> map = CommonParams.createCommonParams();
        Observable<String> call = service.getMedals(map);
        return call;
    }

    public Observable fetchUnreadMedals() {
        Map<String, String> map = CommonParams.createCommonParams();
        Observable<String> call = service.getUnreadMedals(map);
        return call;
    }

    public void attach(BaseActivity activity) {
    }

    interface MedalService {
        @GET("gateway/task/task/medal/v1/getmedals")
        Observable<String> getMedals(@QueryMap Map<String, String> params);

        @GET("gateway/task/task/medal/v1/getunreadmedals")
        Observable<String> getUnreadMedals(@QueryMap Map<String, String> params);
    }
}
