/*
 * Sends a coupon code to the coupon/bindingCoupon GET endpoint through a Retrofit-created API that
 * is held by one lazily created instance. The request map starts from the shared common parameters
 * and adds the code as couponNo.
 */
package cn.lanlarex.www.ui.personal;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import rx.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class CouponBinder {

    private CouponApi api;
    private static CouponBinder instance;
    private String tag = "CouponReq";

    /**
     * Creates the instance on the first call and returns that same one on every later call.
     */
    public static CouponBinder getInstance() {
        if (instance == null) {
            instance = new CouponBinder();
        }
        return instance;
    }

    private CouponBinder() {
        api = RetrofitManager.getInstance().retrofit.create(CouponApi.class);
    }

    /**
     * 绑定优惠券
     *
     * @param code 优惠券码
     */
    public Observable bindCoupon(String code) {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("couponNo", code);
        return api.bindCoupon(map);
    }

    private interface CouponApi {
        @GET("coupon/bindingCoupon")
        Observable<String> bindCoupon(@QueryMap Map<String, String> params);
    }
}
