/*
 * Static entry points for the app's language choice, each delegating to the LanguageSettings
 * singleton or to LanguageUtils. The chosen index lives in preferences, while the locale used for
 * index 0 is held only in memory. That locale has to be set through saveSystemLanguage or
 * applyConfiguration before getCurrentLocale reads it, or the default Locale.US comes back.
 */
package cn.lanlarex.businessbase.language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;


public class LanguageManager {


    public static Locale getLocale(Context context) {
        return LanguageSettings.getInstance(context).getLocale();
    }

    public static int getLanguageIndex(Context context) {
        return LanguageSettings.getInstance(context).getLanguageIndex();
    }

    /**
     * 获取当前语言环境Locale
     *
     * @param context
     * @return
     */
    public static Locale getCurrentLocale(Context context) {
        Locale language = null;
        int languageIndex = LanguageSettings.getInstance(context).getLanguageIndex();
        // Worked mapping: index 1 gives Locale.CHINA, 2 gives Locale.US, an out-of-range value
        // such as 7 falls back to Locale.CHINA, and 0 uses the in-memory locale.
        switch (languageIndex) {
            case 0:
                language = LanguageManager.getLocale(context);
                break;
            case 1:
                language = Locale.CHINA;
                break;
            case 2:
                language = Locale.US;
                break;
            default:
                language = Locale.CHINA;
                break;
        }
        return language;
    }

    /**
     * The language code chosen in the app's settings (see LanguageUtils.getSavedLanguage).
     */
    public static String getSavedLanguage(Context context) {
        return LanguageUtils.getSavedLanguage(context);
    }

    /**
     * The code the server expects for a locale string (see LanguageUtils.resolveLanguageCode).
     */
    public static String getLanguageCode(String languageCode) {
        return LanguageUtils.resolveLanguageCode(languageCode);
    }

    public static void saveSystemLanguage(Context context) {
        LanguageSettings.getInstance(context).setLocale(com.c.a.a.a.b_2.d(context));
    }

    public static void applyConfiguration(Context context, Configuration configuration) {
        LanguageSettings.getInstance(context).setLocale(com.c.a.a.a.b_2.a(configuration));
    }

    /**
     * The index is committed to preferences before the follow-up call runs.
     */
    public static void setLanguageIndex(Context context,int index) {
        LanguageSettings.getInstance(context).saveLanguageIndex(index);
        com.c.a.a.a.b_2.b(context);
    }

}
