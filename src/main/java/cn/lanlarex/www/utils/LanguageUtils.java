package cn.lanlarex.www.utils;

import cn.lanlarex.www.LanlaRexApp;

/**
 * The language the app shows, as chosen in the app's language setting.
 */
public class LanguageUtils {

    /**
     * The app's locale as text, e.g. "zh_CN" or "en_US".
     */
    public static String getLanguage() {
        return cn.lanlarex.businessbase.language.LanguageUtils.getAppLocale(LanlaRexApp.getInstance()).toString();
    }
}
