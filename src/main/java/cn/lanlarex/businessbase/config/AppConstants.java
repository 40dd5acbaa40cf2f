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

}
