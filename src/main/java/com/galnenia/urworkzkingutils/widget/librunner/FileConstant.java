/*
 * Holds the shared-preference file name USER_INFO and the key names used with SPUtils, plus a few
 * names in file style. Most values equal the constant's own name; five do not:
 * MEETING_ROOM_WORKSTAGE_NAME is "NAME", MEETING_ROOM_WORKSTAGE_ID is "ID", MEETING_ROOM_PEOPLE is
 * "meet_room_people", ENVIRONMENT_FILENAME is "EnvironmentFile" and COOKIE_FILENAME is
 * "CookieFile". LoginTools writes the user keys through these constants while ActivityWorkerImp
 * checks the login key by repeating the same literal strings, so changing a value here splits
 * readers from writers.
 */
package com.galnenia.urworkzkingutils.widget.librunner;

/**
 * 文件及字段
 */

public class FileConstant {

    // SPUtils key
    public static final String USER_INFO = "USER_INFO";
    /**
     * Written as true by LoginTools after a successful login request; ActivityWorkerImp treats the
     * key's mere presence in USER_INFO as logged in.
     */
    public static final String USER_INFO_ISLOGIN = "USER_INFO_ISLOGIN";


    /**
     * Stores the int user id from the login response.
     */
    public static final String USER_INFO_UID = "USER_INFO_UID";
    /**
     * Stores the token string from the login response.
     */
    public static final String USER_INFO_TOKEN = "USER_INFO_TOKEN";
    /**
     * Stores the mobile number typed at login, not one returned by the server.
     */
    public static final String USER_INFO_MOBILE = "USER_INFO_MOBILE";
    public static final String USER_INFO_REALNAME = "USER_INFO_REALNAME";
    /**
     * Read by LoginTools as the nationalCode form field, defaulting to "86" when not stored.
     */
    public static final String USER_INFO_PHONE_CODE = "USER_INFO_PHONE_CODE";
    public static final String USER_INFO_HEAD_IMAGE_URL = "USER_INFO_HEAD_IMAGE_URL";
    /**
     * Stores the int complete value from the login response.
     */
    public static final String USER_INFO_COMPLETE = "USER_INFO_COMPLETE";
    public static final String USER_INFO_BACKROUND_IMG_URL = "USER_INFO_BACKROUND_IMG_URL";
    public static final String USER_INFO_ENTERTYPE = "USER_INFO_ENTERTYPE";
    public static final String USER_INFO_XIAOMI_TOKEN = "USER_INFO_XIAOMI_TOKEN";

    /**
     * 消息
     */
    public final static String USER_INFO_PUSH_COUNT = "USER_INFO_PUSH_COUNT";
    public final static String USER_INFO_PUSH_MESSAGE = "USER_INFO_PUSH_MESSAGE";
    public final static String USER_INFO_PUSH_DYNAMICS = "USER_INFO_PUSH_DYNAMICS";

    /**
     * 引导页
     */
    public static final String GUIDE_VERSION = "GUIDE_VERSION";


    /**
     * USER_BLUETOOTH  mac
     * USER_BLUETOOTH_OPENED  蓝牙是否打开
     */
    public static final String USER_BLUETOOTH = "USER_BLUETOOTH";
    public static final String USER_BLUETOOTH_OPENED = "USER_BLUETOOTH_OPENED";

    /**
     * 城市 + 工位
     * ID MEETING_ROOM_WORKSTAGE_ID
     * NAME MEETING_ROOM_WORKSTAGE_NAME
     */
    public static final String MEETING_ROOM_CITY = "MEETING_ROOM_CITY";
    public static final String MEETING_ROOM_WORKSTAGE_NAME = "NAME";
    public static final String MEETING_ROOM_WORKSTAGE_ID = "ID";
    @Deprecated
    public static final String MEETING_ROOM_PEOPLE = "meet_room_people";

    /**
     * LOG_SHOW                             是否显示Log
     * LOG_FILENAME                         日志目录
     * ENVIRONMENT_FILENAME                 环境的目录
     * ENVIRONMENT_CURR                     当前环境
     * ENVIRONMENT_URLS                     环境配置的文件
     * ENVIRONMENT_SHOW/ENVIRONMENT_IMGS    环境的图片是否显示
     */
    public static final String LOG_SHOW = "LOG_SHOW";
    public static final String LOG_FILENAME = "LOG_FILENAME";
    public static final String ENVIRONMENT_FILENAME = "EnvironmentFile";
    public static final String COOKIE_FILENAME = "CookieFile";
    public static final String ENVIRONMENT_CURR = "ENVIRONMENT_CURR";
    public static final String ENVIRONMENT_URLS = "ENVIRONMENT_URLS";
    public static final String ENVIRONMENT_SHOW = "ENVIRONMENT_SHOW";
    public static final String ENVIRONMENT_IMGS = "ENVIRONMENT_IMGS";
    public static final String ENVIRONMENT_LOGS = "ENVIRONMENT_LOGS";
    public static final String ENVIRONMENT_LOGS_TIME = "ENVIRONMENT_LOGS_TIME";
    public static final String ENVIRONMENT_LOGS_VALUE = "ENVIRONMENT_LOGS_VALUE";

    /**
     * 信息
     */
    public static final String MEETING_ROOM_INFO = "MEETING_ROOM_INFO";

    /**
     * 租用工位城市
     */
    public static final String RENT_STATION_CITY = "RENT_STATION_CITY";
    public static final String RENT_STATION_CITY_CODE = "RENT_STATION_CITY_CODE";

    /**
     * 芝麻认证弹框是否显示
     */
    public static final String ZHIMA_DIALOG = "ZHIMA_DIALOG";
    public static final String ZHIMA_ISSHOW = "ZHIMA_ISSHOW";

    /**
     * 蓝牙日志
     */
    public static final String USER_BLUETOOTH_LOG = "USER_BLUETOOTH_LOG";

}
