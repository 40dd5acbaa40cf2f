// Stand-in for the speech SDK's settings store (com.qq.wx.voice.util, not served by any registry);
// not the real SDK, only what this project uses.
package com.qq.wx.voice.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the time difference to the speech server between runs. */
public class DataStoreManager {

    /** The value of getDeltaTime() while no difference is known. */
    public static final long NULLNUM = Long.MIN_VALUE;

    private static final String PREFS = "wx_voice_store";
    private static final String KEY_DELTA = "delta_time";

    private SharedPreferences prefs;
    private long deltaTime = NULLNUM;

    public void init(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        deltaTime = prefs.getLong(KEY_DELTA, NULLNUM);
    }

    /** Seconds: local time minus server time, or NULLNUM. */
    public long getDeltaTime() {
        return deltaTime;
    }

    public void setDeltaTime(long deltaTime) {
        this.deltaTime = deltaTime;
        if (prefs != null) {
            prefs.edit().putLong(KEY_DELTA, deltaTime).apply();
        }
    }
}
