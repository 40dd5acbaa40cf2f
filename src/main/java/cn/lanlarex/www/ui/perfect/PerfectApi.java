/*
 * Wraps a Retrofit service for two GET calls, one fetching industry categories and one saving a
 * user's company info, and exposes it as a lazily built singleton. Both calls return an rx
 * Observable of the raw response body as a String. Only the category request adds the common
 * parameters itself, so callers of saveCompanyInfo must pass the full query map.
 */
package cn.lanlarex.www.ui.perfect;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import rx.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class PerfectApi {

    private PerfectService service;
    private static volatile PerfectApi instance;

    private PerfectApi() {
        service = RetrofitManager.getInstance().retrofit.create(PerfectService.class);
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads once the first caller creates it.
     */
    public static PerfectApi getInstance() {
        if (instance == null) {
            synchronized (PerfectApi.class) {
                if (instance == null) {
                    instance = new PerfectApi();
                }
            }
        }
        return instance;
    }

    public Observable<String> getIndustryCategory() {
        Map<String, String> params = CommonParams.createCommonParams();
        return service.fetchIndustryCategory(params);
    }

    public Observable<String> saveCompanyInfo(Map<String, String> params) {
        return service.saveUserCompanyInfo(params);
    }

    interface PerfectService {

        @GET("user/industryCategory")
        Observable<String> fetchIndustryCategory(@QueryMap Map<String, String> params);

        @GET("company/saveUserCompanyInfo")
        Observable<String> saveUserCompanyInfo(@QueryMap Map<String, String> params);
    }
}
