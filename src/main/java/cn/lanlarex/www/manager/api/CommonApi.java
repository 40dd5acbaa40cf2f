package cn.lanlarex.www.manager.api;

import cn.lanlarex.www.manager.advert.AdvertVoNew;
import cn.lanlarex.www.ui.model.intact.AppletsMsgResult;
import cn.lanlarex.www.ui.model.intact.BlePermissionsResult;
import cn.lanlarex.www.ui.model.intact.QuotationVersionResult;
import cn.lanlarex.www.ui.model.intact.WhitelistResult;

import java.util.Map;

import e.e_2;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Shared endpoints for ads, startup, door access, open logs and app config. getAdvertHtml and
 * getAndroidUpdatePage use absolute URLs, so Retrofit ignores the base URL for them. Five paths
 * are declared twice, once returning the raw String and once a parsed type: openScreenList,
 * getOfflinePermissions, thirdShareWebsiteList, appQuotationVersionNo and miniPrograms. Both forms
 * hit the same server endpoint. The two open-log calls are form-encoded POSTs with params in the
 * body. All others send params in the query string, where Retrofit rejects a null value.
 */
public interface CommonApi {

    /**
     * 获取广告配置信息(列表)
     */
    @GET("http://m.service.example/appCommon/adv.html")
    e_2<String> getAdvertHtml(@QueryMap Map<String, String> params);

    /**
     * 获取启动闪屏
     */
    @GET("init/openScreenList")
    e_2<String> getOpenScreenList(@QueryMap Map<String, String> params);

    /**
     * 获取启动闪屏
     */
    @GET("init/openScreenList")
    e_2<AdvertVoNew> getOpenScreenAdverts(@QueryMap Map<String, String> params);

    /**
     * 获取banner
     */
    @GET("recommendBanner/list")
    e_2<String> getRecommendBanners(@QueryMap Map<String, String> params);

    /**
     * 查看是否可以入场
     */
    @GET("activityTicketsApp/isCanEntrance")
    e_2<String> isCanEntrance(@QueryMap Map<String, String> params);

    /**
     * app 软开门禁
     */
    @GET("card/appOpenDoor")
    e_2<String> openDoorByApp(@QueryMap Map<String, String> params);

    /**
     * 扫码开门
     */
    @GET("reformer/scanOpenDoor")
    e_2<String> openDoorByScan(@QueryMap Map<String, String> params);

    /**
     * 获取离线门禁信息列表
     */
    @GET("reformer/getOfflinePermissions")
    e_2<String> getOfflinePermissions(@QueryMap Map<String, String> params);

    /**
     * 获取可蓝牙开的门禁设备
     */
    @GET("reformer/getOfflinePermissions")
    e_2<BlePermissionsResult> getBlePermissions(@QueryMap Map<String, String> params);

    /**
     * 获取用户当前的所属工位
     */
    @GET("user/getMyWorkstage")
    e_2<String> getUserWorkstage(@QueryMap Map<String, String> params);

    /**
     * 添加柜子开门日志
     */
    @FormUrlEncoded
    @POST("reformer/addLockerOpenLog")
    e_2<String> addLockerOpenLog(@FieldMap Map<String, String> params);

    /**
     * 添加设备开门日志
     */
    @FormUrlEncoded
    @POST("reformer/addDeviceOpenLog")
    e_2<String> addDeviceOpenLog(@FieldMap Map<String, String> params);

    /**
     * 检查更新
     */
    @GET("http://update.oss.example/android.html")
    e_2<String> getAndroidUpdatePage(@QueryMap Map<String, String> params);

    /**
     * 获取第三方分享网站白名单
     */
    @GET("init/thirdShareWebsiteList")
    e_2<String> getThirdShareWebsites(@QueryMap Map<String, String> params);

    /**
     * 获取第三方分享网站白名单
     */
    @GET("init/thirdShareWebsiteList")
    e_2<WhitelistResult> getThirdShareWebsiteEntries(@QueryMap Map<String, String> params);

    /**
     * 获取全部quotation信息
     */
    @GET("init/appQuotationList")
    e_2<String> getAppQuotations(@QueryMap Map<String, String> params);

    /**
     * 获取quotation版本号
     */
    @GET("init/appQuotationVersionNo")
    e_2<String> getQuotationVersionNo(@QueryMap Map<String, String> params);

    /**
     * 获取quotation的版本信息
     */
    @GET("init/appQuotationVersionNo")
    e_2<QuotationVersionResult> getQuotationVersionInfo(@QueryMap Map<String, String> params);

    /**
     * 获取小程序列表信息
     */
    @GET("index/miniPrograms")
    e_2<String> getMiniPrograms(@QueryMap Map<String, String> params);

    /**
     * 获取小程序列表信息
     */
    @GET("index/miniPrograms")
    e_2<AppletsMsgResult> getMiniProgramEntries(@QueryMap Map<String, String> params);

    /**
     * 获取项目地图全部数据
     */
    @GET("workstage/getAllLocationsMap")
    e_2<String> getAllLocationsMap(@QueryMap Map<String, String> params);

}
