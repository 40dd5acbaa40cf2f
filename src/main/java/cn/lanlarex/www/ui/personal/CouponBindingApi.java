/*
 * Sends a coupon number to the server's coupon binding endpoint. It does this through one lazily
 * created instance whose Retrofit service is built once from the shared RetrofitManager.
 */
package cn.lanlarex.www.ui.personal;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import rx.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class CouponBindingApi {

    private static CouponBindingApi instance;
    private String tag  = "CouponReq";
    private  CouponService    service;

    private CouponBindingApi() {
        // The service is created here, once, so every later bindCoupon call reuses the same
        // Retrofit proxy.
        service = RetrofitManager.getInstance().retrofit.create(CouponService.class);
    }

    public static CouponBindingApi getInstance() {
        if(instance == null) {
            instance = new CouponBindingApi();
        }
        return instance;
    }

    /**
     * Starts from the shared default parameters and adds couponNo, so the query carries both.
     */
    public Observable bindCoupon(String couponNo){
        Map<String, String> params = CommonParams.defaultParams();
        params.put("couponNo", couponNo);

        return service.bindCoupon(params);
    }

    private interface CouponService {
        @GET("coupon/bindingCoupon")
        Observable<String> bindCoupon(@QueryMap Map<String, String> params);
    }
}
