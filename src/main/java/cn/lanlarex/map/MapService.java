package cn.lanlarex.map;

import java.util.Map;

import cn.lanlarex.urhttp.RetrofitManager;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Requests of the map screens. Params are passed through unchanged, so callers include the common
 * parameters themselves.
 */
public class MapService {
    private static MapService instance;
    private final MapApi api;

    private MapService() {
        api = RetrofitManager.getInstance().retrofit.create(MapApi.class);
    }

    public static MapService getInstance() {
        if (instance == null) {
            instance = new MapService();
        }
        return instance;
    }

    /**
     * The regions with rentable places shown on the workstage map (a list of RegionItem).
     */
    public Observable<String> getRegions(Map<String, String> params) {
        return api.getRegions(params);
    }

    interface MapApi {
        @GET("leasePlace/regions")
        Observable<String> getRegions(@QueryMap Map<String, String> params);
    }
}
