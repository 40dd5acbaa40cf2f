/*
 * Singleton entry point for two medal GET endpoints. Each fetch method builds the shared request
 * parameters and returns an Rx Observable of the raw response string from a Retrofit service.
 * attach runs the unread-medal request through the given activity and turns the result into a
 * screen launch.
 */
package cn.lanlarex.www.ui.medal;

import android.content.Intent;

import cn.lanlarex.businessbase.base.BaseActivity;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.network.callback.ResponseCallback;
import cn.lanlarex.businessbase.user.beans.UserMedalVo;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.ui.medal.activity.MedalGetActivity;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class MedalApi {

    private static volatile MedalApi instance;
    /**
     * The service is built once per MedalApi from RetrofitManager's shared Retrofit instance, so
     * it is created when the singleton is first made.
     */
    private MedalService service = RetrofitManager.getInstance().retrofit.create(MedalService.class);


    private MedalApi() {}

    /**
     * Double-checked locking on the class with a volatile field: only one instance is ever built,
     * and later calls return it without taking the lock.
     */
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
        Map<String, String> map = CommonParams.createCommonParams();
        return service.getMedals(map);
    }

    public Observable fetchUnreadMedals() {
        Map<String, String> map = CommonParams.createCommonParams();
        return service.getUnreadMedals(map);
    }

    /**
     * Asks for the medals the user got and has not seen yet, and shows the first one on
     * MedalGetActivity (as the registration flow does in MedalViewModel).
     */
    public void attach(final BaseActivity activity) {
        // The TypeToken tells requestData to parse the response body as a list of UserMedalVo.
        activity.requestData(fetchUnreadMedals(), new TypeToken<ArrayList<UserMedalVo>>() {
        }.getType(), false, new ResponseCallback<ArrayList<UserMedalVo>>() {
            @Override
            public void onResponse(ArrayList<UserMedalVo> list) {
                // A null or empty list does nothing. When several medals are unread, only the
                // first one is shown.
                if (list != null && list.size() >= 1) {
                    Intent intent = new Intent(activity, MedalGetActivity.class);
                    // The "MedalVo" key must match the key MedalGetActivity reads.
                    intent.putExtra("MedalVo", list.get(0));
                    activity.startActivity(intent);
                }
            }
        });
    }

    /**
     * The paths are relative to the Retrofit base URL. Each map entry is sent as one query
     * parameter.
     */
    interface MedalService {
        @GET("gateway/task/task/medal/v1/getmedals")
        Observable<String> getMedals(@QueryMap Map<String, String> params);

        @GET("gateway/task/task/medal/v1/getunreadmedals")
        Observable<String> getUnreadMedals(@QueryMap Map<String, String> params);
    }
}
