// Stand-in for the analytics SDK in package com.growingio; not the real SDK, only the members this
// project uses.
// Values shared between the app's processes are kept in private SharedPreferences.
package com.growingio.android.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ExclusiveIOManager {

    private static final String PREFERENCES_NAME = "growingio_exclusive";

    private static ExclusiveIOManager instance;

    private final SharedPreferences preferences;

    private ExclusiveIOManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ExclusiveIOManager getInstance(Context context) {
        if (instance == null) {
            instance = new ExclusiveIOManager(context.getApplicationContext());
        }
        return instance;
    }

    /** The stored value of the given type, or null when none is stored. */
    public Object read(String key, FileMMapExclusiveIO.DATA_TYPE type) {
        if (!preferences.contains(key)) {
            return null;
        }
        if (type == FileMMapExclusiveIO.DATA_TYPE.long_type) {
            return preferences.getLong(key, 0L);
        }
        return preferences.getString(key, null);
    }

    public void save(String key, Object value, FileMMapExclusiveIO.DATA_TYPE type) {
        SharedPreferences.Editor editor = preferences.edit();
        if (type == FileMMapExclusiveIO.DATA_TYPE.long_type) {
            editor.putLong(key, ((Number) value).longValue());
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
