/*
 * Keeps the language selection as an int in a private preferences file named language_setting,
 * plus an in-memory Locale that starts as Locale.US and is lost when the process ends. One shared
 * instance is reached through getInstance.
 */
package cn.lanlarex.businessbase.language;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LanguageSettings {

    private final String prefName = "language_setting";
    private final String keySelect = "language_select";
    private final String keySystem = "system_language";
    private final SharedPreferences preferences;
    private volatile static LanguageSettings instance;
    private Locale locale=Locale.US;


    public LanguageSettings(Context context) {
        preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
    }



    /**
     * Sets the language selection
     *
     * @param languageIndex The language selection index
     */
    public void saveLanguageIndex(int languageIndex) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(keySelect, languageIndex);
        // commit writes synchronously, so the value is stored before the app relaunch that follows
        // a save.
        editor.commit();
    }



    /**
     * Get the language selection
     *
     * @return The saved selection index, or 0 if none was saved
     */
    public int getLanguageIndex() {
        return preferences.getInt(keySelect, 0);
    }

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * Only the first caller's context opens the preferences and later contexts are ignored; the
     * second null check inside the lock keeps a thread that waited from creating another instance.
     */
    public static LanguageSettings getInstance(Context context){
        if(instance==null){
            synchronized (LanguageSettings.class){
                if(instance==null){
                    instance = new LanguageSettings(context);
                }
            }
        }
        return instance;

    }



}
