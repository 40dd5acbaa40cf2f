/*
 * Holds user-account requests on the main Retrofit instance and the local copy of the signed-in
 * user's profile. fetchUserCenter returns an unsubscribed Observable for the caller to run. The
 * two push methods send the stored registration id and subscribe themselves, ignoring the result.
 * saveUser and clearUser write and remove fields in the USER_INFO preference file, and
 * buildUserParams flattens a user's universities and hometowns into indexed form keys on top of
 * the default parameters.
 */
package com.brarevio.user.data;

import android.content.Context;
import android.text.TextUtils;

import cn.lanlarex.businessbase.base.AppInitializer;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.user.beans.UserHometownVo;
import cn.lanlarex.businessbase.user.beans.UserUniversityVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.utils.SpUtils;

import rx.Observer;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class UserManager {
    /**
     * volatile for the double-checked lock in getInstance.
     */
    private static volatile UserManager sInstance;
    /**
     * Uses RetrofitManager's main retrofit, unlike LoginService, which uses backupRetrofit.
     */
    private UserApi api = RetrofitManager.getInstance().retrofit.create(UserApi.class);

    interface UserApi {
        @POST("sns/binding")
        @FormUrlEncoded
        rx.Observable<String> bindSns(@FieldMap Map<String, String> map);

        @GET("user/ucenter")
        rx.Observable<String> getUserCenter(@QueryMap Map<String, String> map);

        @POST("sns/unbinding")
        @FormUrlEncoded
        rx.Observable<String> unbindSns(@FieldMap Map<String, String> map);
    }

    public static UserManager getInstance() {
        if (sInstance == null) {
            synchronized (UserManager.class) {
                if (sInstance == null) {
                    sInstance = new UserManager();
                }
            }
        }
        return sInstance;
    }

    private UserManager() {
    }

    public rx.Observable fetchUserCenter() {
        return this.api.getUserCenter(CommonParams.defaultParams());
    }

    public void bindXiaomiPush() {
        Map<String, String> params = CommonParams.defaultParams();
        // The registration id is read from its own preference file and key; when nothing is
        // stored, the given default is sent as regid.
        params.put("regid", (String) SpUtils.get(AppInitializer.getInstance().getContext(), "USER_INFO_XIAOMI_TOKEN", "USER_INFO_XIAOMI_TOKEN", ""));
        // The request runs on the io scheduler and callbacks on the main thread; onError and
        // handleResult do nothing, so the caller never learns whether binding succeeded.
        this.api.bindSns(params).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            public void handleResult(String s) {
            }
        });
    }

    public void unbindXiaomiPush() {
        Map<String, String> params = CommonParams.defaultParams();
        params.put("regid", (String) SpUtils.get(AppInitializer.getInstance().getContext(), "USER_INFO_XIAOMI_TOKEN", "USER_INFO_XIAOMI_TOKEN", ""));
        // Same flow as binding, sent to the unbinding endpoint with the same stored id.
        this.api.unbindSns(params).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Object o) {
                handleResult((String) o);
            }

            public void handleResult(String s) {
            }
        });
    }

    public static void saveUser(Context context, UserVo user) {
        // A null user is ignored and nothing is written.
        if (user != null) {
            // The profile is saved through UserVo.save, and key fields are also copied to
            // USER_INFO, overwriting the token, uid and complete values that
            // LoginUtils.saveLoginInfo wrote.
            UserVo.save(context, user);
            SpUtils.put(context, "USER_INFO", "USER_INFO_HEAD_IMAGE_URL", user.getHeadImageUrl());
            SpUtils.put(context, "USER_INFO", "USER_INFO_REALNAME", user.getRealname());
            SpUtils.put(context, "USER_INFO", "USER_INFO_COMPLETE", Integer.valueOf(user.getComplete()));
            SpUtils.put(context, "USER_INFO", "USER_INFO_TOKEN", user.getToken());
            SpUtils.put(context, "USER_INFO", "USER_INFO_BACKROUND_IMG_URL", user.getBackgroundImgUrl());
            SpUtils.put(context, "USER_INFO", "USER_INFO_UID", Integer.valueOf(user.getId()));
            SpUtils.put(context, "USER_INFO", "USER_INFO_ENTERTYPE", Integer.valueOf(user.getEnterType()));
        }
    }

    public static void clearUser(Context context) {
        // Removes the login flag, profile fields, token and push count from USER_INFO, and empties
        // the whole USER_BLUETOOTH file.
        SpUtils.remove(context, "USER_INFO", "USER_INFO_ISLOGIN");
        SpUtils.remove(context, "USER_INFO", "USER_INFO_REALNAME");
        SpUtils.remove(context, "USER_INFO", "USER_INFO_HEAD_IMAGE_URL");
        SpUtils.remove(context, "USER_INFO", "USER_INFO_BACKROUND_IMG_URL");
        SpUtils.remove(context, "USER_INFO", "USER_INFO_UID");
        SpUtils.remove(context, "USER_INFO", "USER_INFO_COMPLETE");
        SpUtils.remove(context, "USER_INFO", "USER_INFO_ENTERTYPE");
        SpUtils.remove(context, "USER_INFO", "USER_INFO_TOKEN");
        SpUtils.remove(context, "USER_INFO", "USER_INFO_PUSH_COUNT");
        SpUtils.remove(context, "USER_INFO", "USER_INFO");
        SpUtils.clear(context, "USER_BLUETOOTH");
    }

    /**
     * user must be non-null because its lists are read directly; universities are added before
     * hometowns, both into the same map.
     */
    public static Map<String, String> buildUserParams(UserVo user) {
        Map<String, String> params = CommonParams.defaultParams();
        putUniversityParams(params, user.getUserUniversities());
        putHometownParams(params, user.getUserHometowns());
        return params;
    }

    private static void putHometownParams(Map<String, String> params, ArrayList<UserHometownVo> userHometown) {
        // A null or empty list adds no keys and no editHomeTown flag. Two hometowns give
        // userHometowns[0].userId, userHometowns[0].countryId and so on, then userHometowns[1].*,
        // and one editHomeTown=1 after the loop.
        if (userHometown != null && !userHometown.isEmpty()) {
            for (int i = 0; i < userHometown.size(); i++) {
                UserHometownVo hometown = userHometown.get(i);
                params.put("userHometowns[" + i + "].userId", String.valueOf(hometown.getUserId()));
                params.put("userHometowns[" + i + "].countryId", String.valueOf(hometown.getCountryId()));
                params.put("userHometowns[" + i + "].countryName", hometown.getCountryName());
                // A province or city id of 0 leaves out both its id and name keys for that entry,
                // while the country fields are always sent.
                if (hometown.getProvinceId() != 0) {
                    params.put("userHometowns[" + i + "].provinceId", String.valueOf(hometown.getProvinceId()));
                    params.put("userHometowns[" + i + "].provinceName", hometown.getProvinceName());
                }
                if (hometown.getCityId() != 0) {
                    params.put("userHometowns[" + i + "].cityId", String.valueOf(hometown.getCityId()));
                    params.put("userHometowns[" + i + "].cityName", hometown.getCityName());
                }
            }
            params.put("editHomeTown", "1");
        }
    }

    private static void putUniversityParams(Map<String, String> params, ArrayList<UserUniversityVo> userUniversity) {
        if (userUniversity != null && !userUniversity.isEmpty()) {
            for (int i = 0; i < userUniversity.size(); i++) {
                UserUniversityVo university = userUniversity.get(i);
                params.put("userUniversities[" + i + "].userId", String.valueOf(university.getUserId()));
                // Each id is sent only with its non-empty name, so an entry with just a university
                // name yields userId, universityId and universityName keys.
                if (!TextUtils.isEmpty(university.getUniversityCountryName())) {
                    params.put("userUniversities[" + i + "].universityCountryId", String.valueOf(university.getUniversityCountryId()));
                    params.put("userUniversities[" + i + "].universityCountryName", university.getUniversityCountryName());
                }
                if (!TextUtils.isEmpty(university.getUniversityCityName())) {
                    params.put("userUniversities[" + i + "].universityCityId", String.valueOf(university.getUniversityCityId()));
                    params.put("userUniversities[" + i + "].universityCityName", university.getUniversityCityName());
                }
                if (!TextUtils.isEmpty(university.getUniversityName())) {
                    params.put("userUniversities[" + i + "].universityId", String.valueOf(university.getUniversityId()));
                    params.put("userUniversities[" + i + "].universityName", university.getUniversityName());
                }
                if (!TextUtils.isEmpty(university.getDegreeName())) {
                    params.put("userUniversities[" + i + "].degreeId", String.valueOf(university.getDegreeId()));
                    params.put("userUniversities[" + i + "].degreeName", university.getDegreeName());
                }
            }
            // Set once after the loop, and only when at least one university was given.
            params.put("editUniversity", "1");
        }
    }
}
