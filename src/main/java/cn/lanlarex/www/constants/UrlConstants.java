package cn.lanlarex.www.constants;

import cn.lanlarex.www.config.UrlConfig;

/**
 * The names the older tab pages (home, field, server, shop, VIP, found) use for the app's web
 * pages. Each is the same address {@link UrlConfig} or
 * {@link cn.lanlarex.businessbase.network.UrlConstants} holds; {@link #initUrls()} copies them and
 * runs at the end of UrlConfig.initUrls, so every field is null until then.
 */
public class UrlConstants {

    public static String HOME_URL;
    public static String FIELD_URL;
    public static String FIELD_ACTIVITY_URL;
    public static String PLACE_URL;
    public static String SERVER_URL;
    public static String USHOP_URL;
    public static String SHOP_MALL_URL;
    public static String VIP_PERSONAL_URL;
    public static String VIP_COMPANY_URL;
    public static String FOUND_ACTION_URL;
    public static String ACTIVITY_URL;
    public static String ORDER_VISIT_URL;

    public static void initUrls() {
        HOME_URL = UrlConfig.indexPageUrl1;
        FIELD_URL = UrlConfig.workstageListUrl;
        FIELD_ACTIVITY_URL = UrlConfig.activityListUrl;
        PLACE_URL = cn.lanlarex.businessbase.network.UrlConstants.placeListUrl;
        SERVER_URL = cn.lanlarex.businessbase.network.UrlConstants.serviceUrl;
        USHOP_URL = UrlConfig.mallUrl;
        SHOP_MALL_URL = UrlConfig.mallUrl;
        VIP_PERSONAL_URL = cn.lanlarex.businessbase.network.UrlConstants.vipUrl;
        VIP_COMPANY_URL = UrlConfig.membershipUrl;
        FOUND_ACTION_URL = UrlConfig.activityIndexV3Url;
        ACTIVITY_URL = UrlConfig.activityListUrl;
        ORDER_VISIT_URL = UrlConfig.visitIndexUrl;
    }
}
