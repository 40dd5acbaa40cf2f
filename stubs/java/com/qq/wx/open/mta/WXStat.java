// Stand-in for the speech SDK's usage statistics (com.qq.wx.open.mta, not served by any registry);
// not the real SDK, only what this project uses. It sends nothing; it only counts the events it was
// given.
package com.qq.wx.open.mta;

import android.content.Context;

import java.util.EnumMap;
import java.util.Map;

/** Counts speech SDK usage events (stand-in: kept in memory, never reported). */
public class WXStat {

    private static WXStat instance;

    private final String appId;
    private final Map<WXMATType, Integer> starts = new EnumMap<WXMATType, Integer>(WXMATType.class);

    private WXStat(String appId) {
        this.appId = appId;
    }

    public static synchronized WXStat getInstance(Context context, String appId) {
        if (instance == null) {
            instance = new WXStat(appId);
        }
        return instance;
    }

    public synchronized void onStart(WXMATType type) {
        Integer count = starts.get(type);
        starts.put(type, count == null ? 1 : count + 1);
    }

    /** How many times onStart was called for the type. */
    public synchronized int getStartCount(WXMATType type) {
        Integer count = starts.get(type);
        return count == null ? 0 : count;
    }
}
