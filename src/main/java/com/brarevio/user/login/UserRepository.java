/*
 * Wraps the account HTTP endpoints in a lazily created singleton, and also maps a user object to
 * and from local key-value storage. Request parameters come from CommonParams, either as a fresh
 * map or added into the caller's map, and are sent through the Retrofit UserService interface.
 * Face-auth calls use absolute URLs built on gatewayHost; the others use paths relative to the
 * shared Retrofit base. Most methods return the Observable for the caller to subscribe to, but the
 * two token methods subscribe themselves. saveUser and clearUser share the USER_INFO keys, and
 * buildUserParams flattens education and hometown lists into indexed form fields.
 */
package com.brarevio.user.login;

import android.content.Context;
import android.text.TextUtils;

import cn.lanlarex.businessbase.base.BaseApplicationConfig;
import cn.lanlarex.businessbase.network.CommonParams;
import cn.lanlarex.businessbase.user.beans.UserHometownVo;
import cn.lanlarex.businessbase.user.beans.UserUniversityVo;
import cn.lanlarex.businessbase.user.beans.UserVo;
import cn.lanlarex.urhttp.RetrofitManager;
import cn.lanlarex.www.utils.SPUtils;

import rx.Observable;
import rx.Observer;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public class UserRepository {

    /**
     * Marked volatile so that, with the double check in getInstance, a thread that sees a non-null
     * reference also sees a fully built instance.
     */
    private static volatile UserRepository instance;

    private UserService service;

    /** Host of the face-auth gateway (real-name checks); the written host by default, set for other servers. */
    public static String gatewayHost = "https://gateway.example/";


    private UserRepository() {
        // Built once from the shared Retrofit instance, so the relative paths in UserService
        // resolve against that instance's base URL.
        service = RetrofitManager.getInstance().retrofit.create(UserService.class);
    }


    public static UserRepository getInstance() {
        // The first null check skips the lock once the instance exists. The second check, inside
        // the lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (UserRepository.class) {
                if (instance == null) {
                    instance = new UserRepository();
                }
            }
        }
        return instance;
    }

    public Observable getFaceAuthStatus() {
        // An absolute @Url overrides the Retrofit base URL. Changing gatewayHost therefore affects
        // only the calls built after the change.
        return service.getFaceAuthStatus(gatewayHost + "face-auth/isAuth");
    }

    public Observable getVerifyToken(Map<String, String> params) {
        // Common entries go into the caller's map, and that same map object is then posted, so it
        // must accept additions.
        CommonParams.addCommonParams(params);
        return service.getVerifyToken(gatewayHost + "face-auth/v2/getVerifyToken/android", params);
    }

    public Observable getVerifyStatus(Map<String, String> params) {
        CommonParams.addCommonParams(params);
        return service.getVerifyStatus(gatewayHost + "face-auth/v2/getVerifyStatus/android", params);
    }
    public Observable getUserInfo() {
        // Sent as a GET with the common parameters in the query string.
        return service.getUserCenter(CommonParams.createCommonParams());
    }

    public Observable cancelAccount(Map<String, String> params) {
        CommonParams.addCommonParams(params);
        return service.cancelAccount(params);
    }

    public void bindXiaomiToken() {
        Map<String, String> map = CommonParams.createCommonParams();
        // Reads regid from the USER_INFO_XIAOMI_TOKEN preference file. When nothing was saved, the
        // default is an empty string and the request is still sent.
        map.put("regid", (String) SPUtils.get(
                BaseApplicationConfig.getInstance().getContext(),
                "USER_INFO_XIAOMI_TOKEN", "USER_INFO_XIAOMI_TOKEN", ""));
        // The request runs on the io scheduler and its callbacks arrive on the main thread.
        // Because this method subscribes itself, the request starts immediately and the caller
        // gets no Observable back.
        service.bindSns(map).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The cast matches the Observable<String> type that bindSns declares.
                        handleResult((String) o);

                    }

                    public void handleResult(String response) {

                    }
                });
    }

    public void unbindXiaomiToken() {
        Map<String, String> map = CommonParams.createCommonParams();
        map.put("regid", (String) SPUtils.get(
                BaseApplicationConfig.getInstance().getContext(),
                "USER_INFO_XIAOMI_TOKEN", "USER_INFO_XIAOMI_TOKEN", ""));
        // Mirrors bindXiaomiToken, with the same regid lookup and threading, but posts to
        // sns/unbinding.
        service.unbindSns(map).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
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

                    public void handleResult(String response) {

                    }
                });
    }

    /**
     * Removes each USER_INFO key one by one, including USER_INFO_ISLOGIN and USER_INFO_PUSH_COUNT,
     * which saveUser never writes. It then wipes the whole USER_BLUETOOTH file.
     * USER_INFO_PHONE_CODE is not removed, so the chosen country code survives this call.
     */
    public static void clearUser(Context context) {

        SPUtils.remove(context, "USER_INFO", "USER_INFO_ISLOGIN");
        SPUtils.remove(context, "USER_INFO", "USER_INFO_REALNAME");
        SPUtils.remove(context, "USER_INFO", "USER_INFO_HEAD_IMAGE_URL");
        SPUtils.remove(context, "USER_INFO", "USER_INFO_BACKROUND_IMG_URL");
        SPUtils.remove(context, "USER_INFO", "USER_INFO_UID");
        SPUtils.remove(context, "USER_INFO", "USER_INFO_COMPLETE");
        SPUtils.remove(context, "USER_INFO", "USER_INFO_ENTERTYPE");
        SPUtils.remove(context, "USER_INFO", "USER_INFO_TOKEN");
        SPUtils.remove(context, "USER_INFO", "USER_INFO_PUSH_COUNT");
        SPUtils.remove(context, "USER_INFO", "USER_INFO");
        SPUtils.clear(context, "USER_BLUETOOTH");
    }

    public static void saveUser(Context context, UserVo userVo) {

        // A null user is ignored, and nothing is written.
        if (userVo == null)
            return;
        // The whole object is saved first. The separate keys below then copy individual fields,
        // and USER_INFO_TOKEN takes the user's IM token.
        UserVo.save(context, userVo);
        SPUtils.put(context, "USER_INFO", "USER_INFO_HEAD_IMAGE_URL",
                userVo.getHeadImageUrl());
        SPUtils.put(context, "USER_INFO", "USER_INFO_REALNAME",
                userVo.getRealname());
        SPUtils.put(context, "USER_INFO", "USER_INFO_COMPLETE",
                userVo.getComplete());
        SPUtils.put(context, "USER_INFO", "USER_INFO_TOKEN",
                userVo.getTencentIMToken());
        SPUtils.put(context, "USER_INFO", "USER_INFO_BACKROUND_IMG_URL",
                userVo.getBackgroundImgUrl());
        SPUtils.put(context, "USER_INFO", "USER_INFO_UID", userVo.getId());
        SPUtils.put(context, "USER_INFO", "USER_INFO_ENTERTYPE",
                userVo.getEnterType());

    }

    interface UserService {
        @GET
        Observable<String> getFaceAuthStatus(@Url String url);

        @GET("user/ucenter")
        Observable<String> getUserCenter(@QueryMap Map<String, String> params);


        @FormUrlEncoded
        @POST("sns/binding")
        Observable<String> bindSns(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("sns/unbinding")
        Observable<String> unbindSns(@FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Observable<String> getVerifyToken(@Url String url, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST
        Observable<String> getVerifyStatus(@Url String url, @FieldMap Map<String, String> params);

        @FormUrlEncoded
        @POST("user2/cancellation")
        Observable<String> cancelAccount(@FieldMap Map<String, String> params);


    }

    /**
     * userVo must be non-null because it is dereferenced directly. For example, two universities
     * and one hometown give the keys userUniversities[0].*, userUniversities[1].* and
     * userHometowns[0].*, plus editUniversity=1 and editHomeTown=1, on top of the common
     * parameters.
     */
    public static Map<String, String> buildUserParams(UserVo userVo) {
        Map<String, String> params = CommonParams.createCommonParams();

        appendUniversities(params, userVo.getUserUniversities());
        appendHometowns(params, userVo.getUserHometowns());

        return params;
    }

    /**
     * A null or empty list leaves the map untouched, and editHomeTown is then not set. The country
     * fields are always written. Province and city fields are written only when their id is
     * non-zero. For example, provinceId 0 and cityId 5 produce cityId and cityName but no province
     * keys.
     */
    private static void appendHometowns(Map<String, String> params, ArrayList<UserHometownVo> userHometowns) {
        if (userHometowns != null && !userHometowns.isEmpty()) {
            for (int i = 0; i < userHometowns.size(); i++) {
                UserHometownVo userHometownVo = userHometowns.get(i);
                params.put("userHometowns[" + i + "].userId", String.valueOf(userHometownVo.getUserId()));
                params.put("userHometowns[" + i + "].countryId", String.valueOf(userHometownVo.getCountryId()));
                params.put("userHometowns[" + i + "].countryName", userHometownVo.getCountryName());
                if (userHometownVo.getProvinceId() != 0) {
                    params.put("userHometowns[" + i + "].provinceId", String.valueOf(userHometownVo.getProvinceId()));
                    params.put("userHometowns[" + i + "].provinceName", userHometownVo.getProvinceName());
                }
                if (userHometownVo.getCityId() != 0) {
                    params.put("userHometowns[" + i + "].cityId", String.valueOf(userHometownVo.getCityId()));
                    params.put("userHometowns[" + i + "].cityName", userHometownVo.getCityName());
                }
            }
            params.put("editHomeTown", "1");
        }
    }

    /**
     * Each id/name pair is gated on its name being non-empty, not on the id. For example, a
     * degreeName of "" drops both degreeId and degreeName, even when degreeId is set. The
     * editUniversity flag is added only when the list has at least one entry.
     */
    private static void appendUniversities(Map<String, String> params, ArrayList<UserUniversityVo> userUniversities) {
        if (userUniversities != null && !userUniversities.isEmpty()) {
            for (int i = 0; i < userUniversities.size(); i++) {
                UserUniversityVo userUniversityVo = userUniversities.get(i);
                params.put("userUniversities[" + i + "].userId", String.valueOf(userUniversityVo.getUserId()));
                if (!TextUtils.isEmpty(userUniversityVo.getUniversityCountryName())) {
                    params.put("userUniversities[" + i + "].universityCountryId", String.valueOf(userUniversityVo.getUniversityCountryId()));
                    params.put("userUniversities[" + i + "].universityCountryName", userUniversityVo.getUniversityCountryName());
                }
                if (!TextUtils.isEmpty(userUniversityVo.getUniversityCityName())) {
                    params.put("userUniversities[" + i + "].universityCityId", String.valueOf(userUniversityVo.getUniversityCityId()));
                    params.put("userUniversities[" + i + "].universityCityName", userUniversityVo.getUniversityCityName());
                }
                if (!TextUtils.isEmpty(userUniversityVo.getUniversityName())) {
                    params.put("userUniversities[" + i + "].universityId", String.valueOf(userUniversityVo.getUniversityId()));
                    params.put("userUniversities[" + i + "].universityName", userUniversityVo.getUniversityName());
                }
                if (!TextUtils.isEmpty(userUniversityVo.getDegreeName())) {
                    params.put("userUniversities[" + i + "].degreeId", String.valueOf(userUniversityVo.getDegreeId()));
                    params.put("userUniversities[" + i + "].degreeName", userUniversityVo.getDegreeName());
                }
            }
            params.put("editUniversity", "1");
        }
    }
}
