package cn.lanlarex.businessbase.config;

/**
 * Environment names. Upper- and lower-case DEV spellings are separate constants, and none are
 * final.
 */
public class AppConstants {
    public static String ENV_DEFAULT = "默认";
    public static String ENV_PROD = "prod";
    public static String ENV_GRAY = "灰度";
    public static String ENV_PRE = "pre";
    public static String ENV_DEV_UPPER = "DEV";
    public static String ENV_DEV = "dev";
    public static String ENV_DEVB_UPPER = "DEVB";
    public static String ENV_DEVB = "devB";

    // The environment switcher's choices: display name and the stored value sent as u_status.
    public static String ENV_NAME_1 = ENV_DEFAULT;
    public static String ENV_VALUE_1 = ENV_PROD;
    public static String ENV_NAME_2 = ENV_GRAY;
    public static String ENV_VALUE_2 = ENV_PRE;
    public static String ENV_NAME_3 = ENV_DEV_UPPER;
    public static String ENV_VALUE_3 = ENV_DEV;
    public static String ENV_NAME_4 = ENV_DEVB_UPPER;
    public static String ENV_VALUE_4 = ENV_DEVB;
    // Used when no status has been stored.
    public static String DEFAULT_U_STATUS = ENV_PROD;
    public static String DEFAULT_SERVER_STATUS = ENV_PROD;
    // The API base URL; set with UrlConstants.baseUrl by UrlConstants.initUrls.
    public static String BASE_URL;

}
