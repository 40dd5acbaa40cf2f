package cn.lanlarex.www.constants;

import cn.lanlarex.businessbase.network.UrlConstants;
import cn.lanlarex.www.config.UrlConfig;

/**
 * The names the older personal, company and credit pages use for the app's web pages: the same
 * addresses UrlConfig and UrlConstants hold, plus the credit task page and the company market
 * index that other screens open by path. Set by {@link #initUrls()} at the end of
 * UrlConfig.initUrls; null until then.
 */
public class ApiUrls {

    public static String taskUrl;
    public static String marketCompanyIndexUrl;
    public static String workstageListUrl;
    public static String membershipUrl;
    public static String membershipCardUrl;
    public static String vipUrl;
    public static String ugiftUrl;
    public static String zhimaAuthUrl;
    public static String alipayAuthSuccessUrl;
    public static String feedbackCreateUrl;

    public static void initUrls() {
        // The same pages CreditToast and DemandFeedFragment open.
        taskUrl = UrlConstants.baseUrl + "v2/task";
        marketCompanyIndexUrl = UrlConstants.baseUrl + "market/companyIndex";
        workstageListUrl = UrlConfig.workstageListUrl;
        membershipUrl = UrlConfig.membershipUrl;
        membershipCardUrl = UrlConfig.membershipUrl;
        vipUrl = UrlConstants.vipUrl;
        ugiftUrl = UrlConfig.ugiftUrl;
        zhimaAuthUrl = UrlConfig.zhimaAuthUrl;
        alipayAuthSuccessUrl = UrlConstants.alipayAuthSuccessUrl;
        feedbackCreateUrl = UrlConfig.feedbackCreateUrl;
    }
}
