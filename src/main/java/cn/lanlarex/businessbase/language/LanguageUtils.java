/*
 * Turns stored language strings into locales and server codes, reading the saved choice and a
 * default from the LANGEUAGE_FILE preferences through SPUtils. isFollowSystem treats empty, AUTO,
 * the follow-system label or any code toLocale cannot map as following the system, and
 * getAppLocale then uses the device locale.
 */
package cn.lanlarex.businessbase.language;

import android.content.Context;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import cn.lanlarex.www.utils.SPUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

public class LanguageUtils {

    static final HashMap<String, String> localeMap = new HashMap<>();

    static {
        localeMap.put("zh","zh_CN");
        localeMap.put("en","en_US");
    }

    /**
     * Matching is by lowercase prefix, so en-GB yields en_US, while empty input or an unmatched
     * code such as fr yields zh_CN. HashMap iteration order does not matter because no string
     * starts with both zh and en.
     */
    public static String resolveLanguageCode(String languageCode) {
        if (TextUtils.isEmpty(languageCode)) {
            return "zh_CN";
        }

        Set<String> keys = localeMap.keySet();
        for (String key : keys) {
            if(languageCode.toLowerCase().startsWith(key)){
                return localeMap.get(key);
            }
        }
        return "zh_CN";
    }

    public static Locale toLocale(String languageCode) {
        // Only the language prefix counts: zh_TW gives SIMPLIFIED_CHINESE, and anything not
        // starting with zh or en gives null, which callers read as no mapping.
        if(languageCode.toLowerCase().startsWith("zh")){
            return Locale.SIMPLIFIED_CHINESE;
        }
        if(languageCode.toLowerCase().startsWith("en")){
            return Locale.ENGLISH;
        }
        return null;
    }


    public static Locale getLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getSystemLocale(context);
        } else {
            return Locale.getDefault();
        }
    }

    private static Locale getSystemLocale(Context context) {
        // An empty stored default makes toLocale return null, so the first entry of the device's
        // LocaleList is used.
        String defaultLanguage = (String) SPUtils.get(context, "LANGEUAGE_FILE", "LANGEUAGE_DEFAULT", "");
        Locale locale = LanguageUtils.toLocale(defaultLanguage);
        if(locale!=null){
            return locale;
        }
        return LocaleList.getDefault().get(0);
    }

    public static Locale getAppLocale(Context context) {
        String savedLanguage = LanguageUtils.getSavedLanguage(context);
        if (LanguageUtils.isFollowSystem(savedLanguage)) {
            return LanguageUtils.getLocale(context);
        }
        // toLocale cannot return null here, since a code it fails to map already made
        // isFollowSystem true.
        return LanguageUtils.toLocale(savedLanguage);
    }

    /**
     * 获取设置的语言
     *
     * @param context
     * @return
     */
    public static String getSavedLanguage(Context context) {
        /**
         * 首先会从偏好设置中寻找key为LANGEUAGE_FILE的value，若没有，就把后面的赋值给language，也就是“”。
         */
        String language = (String) SPUtils.get(context, "LANGEUAGE_FILE", "LANGEUAGE_FILE", "");
        return language;
    }

    /**
     * 是否跟随系统
     * @param languageCode
     * @return
     */
    public static boolean isFollowSystem(String languageCode) {
        // A null code is caught by TextUtils.isEmpty before toUpperCase runs.
        return TextUtils.isEmpty(languageCode) || TextUtils.equals("AUTO", languageCode.toUpperCase())
                ||TextUtils.equals("跟随系统",languageCode)
                ||toLocale(languageCode)==null;
    }
}
