package cn.lanlarex.www.utils;

import android.content.Context;

/**
 * Holds the application context that the first-generation application hands over at start.
 */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();
    private Context context;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
