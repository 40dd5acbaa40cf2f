/*
 * Declares shared app endpoints as a Retrofit interface: adverts, splash screens, banners,
 * entrance checks, door opening, offline permissions, workstations, open logs, update pages, share
 * whitelists, quotations, mini programs and location maps. Several paths appear twice, once
 * returning the raw String body and once a typed result such as AdvertVoNew or WhitelistResult.
 * The same response can therefore be read either way, depending on which method the caller picks.
 * Most calls are GETs that send their map as query parameters; the two open-log calls are
 * form-encoded POSTs whose map goes in the request body.
 */
package cn.lanlarex.www.manager.api;

import cn.lanlarex.www.manager.advert.AdvertVoNew;
import cn.lanlarex.www.ui.model.intact.AppletsMsgResult;
import cn.lanlarex.www.ui.model.intact.BlePermissionsResult;
import cn.lanlarex.www.ui.model.intact.QuotationVersionResult;
import cn.lanlarex.www.ui.model.intact.WhitelistResult;

import java.util.Map;

import rx.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CommonApi {

    /**
     * 获取广告配置信息(列表)
     */
    @GET("http://m.service.example/appCommon/adv.html")
    Observable<String> getAdvertHtml(@QueryMap Map<String, String> params);

    /**
     * 获取启动闪屏
     */
    @GET("init/openScreenList")
    Observable<String> getOpenScreenList(@QueryMap Map<String, String> params);

    /**
     * 获取启动闪屏
     */
    @GET("init/openScreenList")
    Observable<AdvertVoNew> getOpenScreenAdverts(@QueryMap Map<String, String> params);

    /**
     * 获取banner
     */
    @GET("recommendBanner/list")
    Observable<String> getRecommendBanners(@QueryMap Map<String, String> params);

    /**
     * 查看是否可以入场
     */
    @GET("activityTicketsApp/isCanEntrance")
    Observable<String> isCanEntrance(@QueryMap Map<String, String> params);

    /**
     * app 软开门禁
     */
    @GET("card/appOpenDoor")
    Observable<String> openDoorByApp(@QueryMap Map<String, String> params);

    /**
     * 扫码开门
     */
    @GET("reformer/scanOpenDoor")
    Observable<String> openDoorByScan(@QueryMap Map<String, String> params);

    /**
     * 获取离线门禁信息列表
     */
    @GET("reformer/getOfflinePermissions")
    Observable<String> getOfflinePermissions(@QueryMap Map<String, String> params);

    /**
     * 获取可蓝牙开的门禁设备
     */
    @GET("reformer/getOfflinePermissions")
    Observable<BlePermissionsResult> getBlePermissions(@QueryMap Map<String, String> params);

    /**
     * 获取用户当前的所属工位
     */
    @GET("user/getMyWorkstage")
    Observable<String> getUserWorkstage(@QueryMap Map<String, String> params);

    /**
     * 添加柜子开门日志
     */
    @FormUrlEncoded
    @POST("reformer/addLockerOpenLog")
    Observable<String> addLockerOpenLog(@FieldMap Map<String, String> params);

    /**
     * 添加设备开门日志
     */
    @FormUrlEncoded
    @POST("reformer/addDeviceOpenLog")
    Observable<String> addDeviceOpenLog(@FieldMap Map<String, String> params);

    /**
     * 检查更新
     */
    @GET
    Observable<String> getAndroidUpdatePage(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 获取第三方分享网站白名单
     */
    @GET("init/thirdShareWebsiteList")
    Observable<String> getThirdShareWebsites(@QueryMap Map<String, String> params);

    /**
     * 获取第三方分享网站白名单
     */
    @GET("init/thirdShareWebsiteList")
    Observable<WhitelistResult> getThirdShareWebsiteEntries(@QueryMap Map<String, String> params);

    /**
     * 获取全部quotation信息
     */
    @GET("init/appQuotationList")
    Observable<String> getAppQuotations(@QueryMap Map<String, String> params);

    /**
     * 获取quotation版本号
     */
    @GET("init/appQuotationVersionNo")
    Observable<String> getQuotationVersionNo(@QueryMap Map<String, String> params);

    /**
     * 获取quotation的版本信息
     */
    @GET("init/appQuotationVersionNo")
    Observable<QuotationVersionResult> getQuotationVersionInfo(@QueryMap Map<String, String> params);

    /**
     * 获取小程序列表信息
     */
    @GET("index/miniPrograms")
    Observable<String> getMiniPrograms(@QueryMap Map<String, String> params);

    /**
     * 获取小程序列表信息
     */
    @GET("index/miniPrograms")
    Observable<AppletsMsgResult> getMiniProgramEntries(@QueryMap Map<String, String> params);

    /**
     * 获取项目地图全部数据
     */
    @GET("workstage/getAllLocationsMap")
    Observable<String> getAllLocationsMap(@QueryMap Map<String, String> params);

}
