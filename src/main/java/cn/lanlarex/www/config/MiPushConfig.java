package cn.lanlarex.www.config;

/**
 * Push registration identifiers. They are placeholders: the real app id and key are issued per
 * app by the push service and are not part of the sources.
 */
public class MiPushConfig {
    public static String pushAppId = "";
    public static String pushAppKey = "";
}
