/*
 * Keeps the app's server addresses in public static strings. Every field starts as null, and
 * initUrls fills them from baseUrl and imgUrl, so those two must be set before it runs; anything
 * read earlier is null. Several fields are aliases that get copied from the same value.
 * assembleUrl joins array pieces in a fixed order.
 */
package cn.lanlarex.businessbase.network;

public class UrlConstants {

    public static String rootUrl;
    public static String facilitatorUrl; //工作人员webview路径
    public static String unlockPathPrefix;// 二维码解锁地址前缀
    public static String unlockPath;
    public static String baseUrl;
    public static String backupUrl;
    public static String secondaryBaseUrl;
    public static String alternateBaseUrl;
    public static String webBaseUrl;// web cookie domain, e.g. ".example.com"
    public static String imgUrl;
    // Other names the callers use for baseUrl and for the image host imgUrl; set by initUrls.
    public static String BASE_URL;
    public static String bUrl;
    public static String imageBaseUrl;
    public static String IMAGE_HOST;
    public static String dUrl;
    public static String imgUrlPrefix;

    public static String activityListUrl;//活动列表
    public static String workstageListUrl;//空间列表
    public static String rentIndexUrl;//租地列表
    public static String workStageDetailUrl;//租地详情
    public static String workStageDetailPlainUrl;//租地详情
    public static String workStageCommentsUrl;//租地评论
    public static String cancelTicketUrl;
    public static String placeListUrl;

    public static String feedbackUrl; //反馈地址
    public static String companyPortraitUrl;
    public static String companyAccountUrl;
    public static String companySuccessUrl;
    public static String zhimaAuthUrl;//芝麻信用授权地址
    public static String alipayAuthSuccessUrl;//支付宝认证成功地址
    public static String workstageVisitCreateUrl;//预约看地

    public static String visitIndexUrl;
    public static String activityTicketsListUrl;
    //预约看地详情页
    public static String visitDetailUrl;
    //预约看地预约记录详情
    public static String bookingDetailUrl;
    public static String vipUrl;
    public static String memberSuccessUrl;
    public static String productIndexUrl;
    public static String productSubjectListUrl;
    public static String productUrlFormat;
    //组织合同预览
    public static String contractPreviewUrl;
    //服务主页
    public static String serviceUrl;
    //使用协议
    public static String agreementUrl;
    //Wifi界面
    public static String wifiErrorPageUrl;
    public static String wifiSucceedPageUrl;

    //个人中心动态
    public static String myActivityPageUrl;

    /**
     * Needs at least four elements, otherwise an ArrayIndexOutOfBoundsException is thrown.
     * Elements 1 to 3 come first and element 0 goes last, so {"d","a","b","c"} gives "abcd". Any
     * further elements are ignored.
     */
    public static String assembleUrl(String[] parts) {
        return parts[1] + parts[2] + parts[3] + parts[0];
    }

    public static void initUrls() {

        // Every value is copied when this call runs. Changing baseUrl later does not update these
        // fields until initUrls is called again.
        UrlConstants.rootUrl = UrlConstants.baseUrl;
        // The chained assignment also writes AppConstants.BASE_URL, so that class holds the same
        // base as these aliases.
        BASE_URL = bUrl = cn.lanlarex.businessbase.config.AppConstants.BASE_URL = UrlConstants.baseUrl;
        imageBaseUrl = IMAGE_HOST = dUrl = imgUrlPrefix = UrlConstants.imgUrl;
        // Paths are appended with no separator, so baseUrl has to end with "/": base "X/" gives
        // "X/facilitator/index". If baseUrl is null, Java concatenation yields
        // "nullfacilitator/index".
        UrlConstants.facilitatorUrl = UrlConstants.baseUrl + "facilitator/index";
        // These two paths are fixed, do not depend on baseUrl, and start with "/".
        unlockPathPrefix = "/qrcode/unlock/01/";
        unlockPath = "/qrcode/unlock";

        //活动
        activityListUrl = UrlConstants.baseUrl + "activity/getactivitylistpage?source=app";
        //场地
        workstageListUrl = UrlConstants.baseUrl + "workstage/toWorkstageList";//空间列表
        workstageVisitCreateUrl = UrlConstants.baseUrl + "workstageVisit/create";
        rentIndexUrl = UrlConstants.baseUrl + "leaseWorkStage/rentIndex";
        // URLs that end in "=" are prefixes that callers complete with an id: workStageCommentsUrl
        // + 42 ends in "workStageComments?workStageId=42".
        workStageCommentsUrl = UrlConstants.baseUrl + "leaseWorkStage/workStageComments?workStageId=";
        // Two detail pages exist: this one uses "workStageDetail_2", and workStageDetailPlainUrl
        // below uses "workStageDetail".
        workStageDetailUrl = UrlConstants.baseUrl + "leaseWorkStage/workStageDetail_2?workStageId=";
        feedbackUrl = UrlConstants.baseUrl + "feedback/create";
        cancelTicketUrl = UrlConstants.baseUrl + "activityTicketsApp/cancel";
        placeListUrl = UrlConstants.baseUrl + "placeOrder/placeList";


        //个人中心
        companyPortraitUrl = UrlConstants.baseUrl + "companyPortrait/portrait?id=";
        companyAccountUrl = UrlConstants.baseUrl + "company/companyAccount?companyId=";
        companySuccessUrl = UrlConstants.baseUrl + "company/success?packageType=";
        workStageDetailPlainUrl = UrlConstants.baseUrl + "leaseWorkStage/workStageDetail?workStageId=";
        activityTicketsListUrl = UrlConstants.baseUrl + "activityTicketsApp/getList";

        vipUrl = UrlConstants.baseUrl + "member/vip";
        memberSuccessUrl = UrlConstants.baseUrl + "member/success";

        //商城
        productIndexUrl = UrlConstants.baseUrl + "productIndex/getIndex";
        productSubjectListUrl = UrlConstants.baseUrl + "product/getSubgectList";
        // This is a format string rather than a finished URL. String.format(productUrlFormat,
        // baseUrl, 7) gives baseUrl + "product/getProduct?spuId=7", and the second argument must
        // be an integer type for %d.
        productUrlFormat = "%sproduct/getProduct?spuId=%d";

        //组织合同预览合同详情
        contractPreviewUrl = UrlConstants.baseUrl + "leaseContract/contractPreview";
        //服务
        serviceUrl = UrlConstants.baseUrl + "service";

        // Both Alipay pages are built from baseUrl, like every other page URL here.
        alipayAuthSuccessUrl = UrlConstants.baseUrl + "alipayAuth/success";
        zhimaAuthUrl = UrlConstants.baseUrl + "alipayAuth/zhimaAuth";


        //预约看地
        visitIndexUrl = UrlConstants.baseUrl + "workstageVisit/visitIndex";
        //预约看地详情页
        visitDetailUrl = UrlConstants.baseUrl + "workstageVisit/detail";
        //预约看地预约记录详情
        bookingDetailUrl = UrlConstants.baseUrl + "workstageVisit/bookingDetail";
        //租地使用协议地址
        agreementUrl=UrlConstants.baseUrl + "leaseRefund/getAgreement";

        //wifi模块
        wifiErrorPageUrl = UrlConstants.baseUrl + "wifi/errorPage";
        // The WiFi result pages come in pairs: one for errors and one for success.
        wifiSucceedPageUrl = UrlConstants.baseUrl + "wifi/succeedPage";

        //个人中心动态
        myActivityPageUrl = UrlConstants.baseUrl + "activity/myActivityPage";
    }
}
