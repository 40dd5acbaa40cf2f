/*
 * Builds request parameter maps for company endpoints and sends them through one Retrofit service
 * created from the shared RetrofitManager instance. Each call starts from
 * CommonParams.createCommonParams(), adds its own keys and returns the service's Observable of
 * String, leaving the subscription to the caller.
 */
package cn.lanlarex.www.ui.company;

import cn.lanlarex.businessbase.network.CommonParams;

import cn.lanlarex.urhttp.RetrofitManager;

import rx.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class CompanyApi {
    private CompanyService service;

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static CompanyApi instance;

    private CompanyApi() {
        service = RetrofitManager.getInstance().retrofit.create(CompanyService.class);
    }

    public static CompanyApi getInstance() {
        if (instance == null) {
            synchronized (CompanyApi.class) {
                // This second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                if (instance == null)
                    instance = new CompanyApi();
            }
        }
        return instance;
    }


    public Observable getUFlagCompanyList(){
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("uFlag", "1");
        return service.getCompanyList(params);
    }

    /**
     * Every value goes in as a string: currentPage is sent as currentPageNo and id as companyId,
     * next to the fixed infoType 3 and type 1.
     */
    public Observable getNewsList(int currentPage, int id){
        Map<String, String> params = CommonParams.createCommonParams();
        params.put("infoType", String.valueOf(3));
        params.put("type", String.valueOf(1));
        params.put("currentPageNo", String.valueOf(currentPage));
        params.put("companyId", String.valueOf(id));
        return service.getNews(params);
    }


    interface CompanyService {
        @GET("company/companyList")
        Observable<String> getCompanyList(@QueryMap Map<String, String> map);

        @GET("sns/news")
        Observable<String> getNews(@QueryMap Map<String, String> map);
    }
}
