package cn.lanlarex.www.config;

import cn.lanlarex.businessbase.network.UrlConstants;

/**
 * Addresses of the app's web pages. All are built from the current environment's base URL
 * ({@link UrlConstants#baseUrl}) by {@link #initUrls()}, which must run after the environment is
 * applied and again whenever it changes; until then every field is null. Pages that
 * UrlConstants already knows are taken from there, so both classes always agree.
 */
public class UrlConfig {

    public static String BASE_URL;

    //首页
    public static String indexPageUrl1;//已登录
    public static String indexPageUrl2;//未登录

    //预定
    public static String reserveIndexUrl;
    public static String workstageListUrl;
    public static String rentIndexUrl;
    public static String deskUrl;
    public static String workStageV3Url;
    public static String leaseRefundAgreementUrl;
    public static String clauseUrl;

    //预约看地
    public static String visitIndexUrl;
    public static String visitDetailUrl;
    public static String bookingDetailUrl;

    //广场
    public static String classroomIndexUrl;
    public static String activityListUrl;
    public static String activityIndexV3Url;
    public static String videoListUrl;

    //商城
    public static String mallUrl;
    public static String productListUrl;
    public static String productSubjectListUrl;
    public static String ugiftUrl;

    //会员
    public static String membershipUrl;
    public static String memberSuccessUrl;
    public static String vipOrderListUrl;

    //企业
    public static String companyPortraitUrl;
    public static String companyAccountUrl;
    public static String companySuccessUrl;

    //个人中心
    public static String feedbackCreateUrl;
    public static String sweepCodeListUrl;
    public static String qrcodeListUrl;
    public static String zhimaAuthUrl;

    //二维码开门: a path followed by the door id, and a url carrying a doorInfo parameter
    public static String qrcodeUnlockPath;
    public static String qrcodeUnlockUrl;

    //wifi认证结果页
    public static String WIFI_AUTH_SUCCESS_URL;
    public static String WIFI_AUTH_FAIL_URL;

    /**
     * URLs ending in "=" expect the caller to append a value, e.g. companyAccountUrl + 42.
     */
    public static void initUrls() {
        String baseUrl = UrlConstants.baseUrl;
        BASE_URL = baseUrl;

        indexPageUrl1 = baseUrl + "indexPage1";
        indexPageUrl2 = baseUrl + "indexPage2";

        reserveIndexUrl = baseUrl + "reserve/index";
        workstageListUrl = UrlConstants.workstageListUrl;
        rentIndexUrl = UrlConstants.rentIndexUrl;
        // The desk shortcut opens the same rent list as the rent entry.
        deskUrl = UrlConstants.rentIndexUrl;
        workStageV3Url = baseUrl + "leaseWorkStage/v3/index";
        leaseRefundAgreementUrl = UrlConstants.agreementUrl;
        clauseUrl = baseUrl + "v2/clause";

        visitIndexUrl = UrlConstants.visitIndexUrl;
        visitDetailUrl = UrlConstants.visitDetailUrl;
        bookingDetailUrl = UrlConstants.bookingDetailUrl;

        classroomIndexUrl = baseUrl + "v2/classroom/index";
        activityListUrl = UrlConstants.activityListUrl;
        activityIndexV3Url = baseUrl + "activity/v3/index";
        videoListUrl = baseUrl + "companyVideo/videoListPage";

        mallUrl = baseUrl + "mall";
        productListUrl = baseUrl + "mall/productlist";
        productSubjectListUrl = UrlConstants.productSubjectListUrl;
        ugiftUrl = baseUrl + "ugift/index";

        membershipUrl = baseUrl + "v2/vipMember";
        memberSuccessUrl = UrlConstants.memberSuccessUrl;
        vipOrderListUrl = baseUrl + "v2/vipMember/orderList";

        companyPortraitUrl = UrlConstants.companyPortraitUrl;
        companyAccountUrl = UrlConstants.companyAccountUrl;
        companySuccessUrl = UrlConstants.companySuccessUrl;

        feedbackCreateUrl = UrlConstants.feedbackUrl;
        sweepCodeListUrl = baseUrl + "v2/sweepCode/list";
        qrcodeListUrl = baseUrl + "qrcode/list";
        zhimaAuthUrl = UrlConstants.zhimaAuthUrl;

        qrcodeUnlockPath = UrlConstants.unlockPathPrefix;
        qrcodeUnlockUrl = UrlConstants.unlockPath;

        WIFI_AUTH_SUCCESS_URL = UrlConstants.wifiSucceedPageUrl;
        WIFI_AUTH_FAIL_URL = UrlConstants.wifiErrorPageUrl;

        // The older pages' names for the same addresses.
        cn.lanlarex.www.constants.UrlConstants.initUrls();
        cn.lanlarex.www.constants.ApiUrls.initUrls();
    }
}
