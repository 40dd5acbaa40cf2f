/*
 * Keeps the last playback position as an int in the default shared preferences. Every static
 * method reaches the preferences through the application context set by init, so init must run
 * before any get or save.
 */
package com.brarevio.musicplayer.cover;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * @描述 保存上次播放的位置
 */

public class PlaybackPreferences {

    private static Context appContext;

    public static void init(Context context) {
        // Keeping the application context rather than the given context avoids holding on to an
        // activity.
        appContext = context.getApplicationContext();
    }

    public static int getPlayPosition() {
        // Returns 0 when no position has been saved.
        return getInt("play_position", 0);
    }

    public static void savePlayPosition(int position) {
        putInt("play_position", position);
    }

    private static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    private static void putInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(appContext);
    }

}
