/*
 * Holds one lazily created shared instance with a Retrofit service and offers a member-card update
 * check sent with the default query parameters.
 */
package cn.lanlarex.www.ui.membercard;

import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.urhttp.RetrofitManager;

import rx.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class MemberCardManager {
    private volatile static MemberCardManager instance;

    private MemberCardManager() {
    }

    public static MemberCardManager getInstance() {
        // The volatile field and the second check inside the lock keep two threads from each
        // creating an instance.
        if (instance == null) {
            synchronized (MemberCardManager.class) {
                if (instance == null) {
                    instance = new MemberCardManager();
                }
            }
        }
        return instance;
    }

    /**
     * Built during construction, so RetrofitManager's retrofit must be ready at the first
     * getInstance call.
     */
    private MemberCardApi api = RetrofitManager.getInstance().retrofit.create(MemberCardApi.class);

    public Observable requestHasNewCard() {
        Map<String, String> map = CommonParams.getDefaultParams();
        return api.hasNewCard(map);
    }


    interface MemberCardApi {
        //判断会员卡是否有必要更新
        @GET("gateway/member-card/v1/hasNewCard")
        Observable<String> hasNewCard(@QueryMap Map<String, String> params);

    }
}
